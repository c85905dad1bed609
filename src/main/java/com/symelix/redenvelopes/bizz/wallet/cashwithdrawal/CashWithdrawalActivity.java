/*
 * Withdrawal screen. On creation it asks the presenter for the user's withdrawal info, shows the
 * bound card or a no-card prompt along with the balance, and reads the member grade from shared
 * preferences. The user can pick another card from the card list screen, and the result updates
 * the card fields and cardGuid. On submit, the whole-yuan amount is converted to cents, checked
 * against a minimum that depends on the grade, and sent with the card guid. The presenter's
 * callbacks then open the success or failure screen.
 */
package com.symelix.redenvelopes.bizz.wallet.cashwithdrawal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.ViewBankCardResult;
import com.symelix.redenvelopes.bean.ViewCashResult;
import com.symelix.redenvelopes.bizz.account.MembershipActivity;
import com.symelix.redenvelopes.bizz.wallet.CashOrCardFailedActivity;
import com.symelix.redenvelopes.bizz.wallet.CashOrCardSuccessActivity;
import com.symelix.redenvelopes.bizz.wallet.bankcard.BankCardListActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.SPUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.DefaultTextWatcher;
import com.symelix.redenvelopes.widget.HeaderBar;

public class CashWithdrawalActivity extends BaseMVPActivity<CashWithdrawalPage.Presenter> implements CashWithdrawalPage.View{
   @BindView(R.id.head_bar)
   HeaderBar headBar;
   @BindView(R.id.iv_arrow)
   ImageView ivArrow;
   @BindView(R.id.ll_no_card)
   LinearLayout llNoCard;
   @BindView(R.id.iv_card_icon)
   ImageView ivCardIcon;
   @BindView(R.id.tv_bank_name)
   TextView tvBankName;
   @BindView(R.id.tv_card_number)
   TextView tvCardNumber;
   @BindView(R.id.tv_card_type)
   TextView tvCardType;
   @BindView(R.id.ll_card)
   LinearLayout llCard;
   @BindView(R.id.et_number)
   EditText etNumber;
   @BindView(R.id.tv_balance)
   TextView tvBalance;
   @BindView(R.id.btn_determine)
   TextView btnDetermine;
   /**
    * Guid of the card on display, written only by setCardInfo; the text watcher enables the submit
    * button only while this is non-empty.
    */
   private String cardGuid;
   /**
    * Request code that ties the card list result back to onActivityResult; results carrying any
    * other code are ignored.
    */
   private static final int CODE_SELECT_CARD = 10086;

   /**
    * Member grade read from the shared preferences key user_grade, defaulting to 0; onViewClicked
    * uses it to set the minimum withdrawal.
    */
   private int level;
   public static void actionStart(Context context) {
      Intent intent = new Intent(context,CashWithdrawalActivity.class);
      context.startActivity(intent);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_cash_withdrawal);
      ButterKnife.bind(this);
      setImmersive();
      initView();
      presenter.getInfo(UserInfoUtils.getUserInfo(context).getGuid());
      level = (int) SPUtils.get(context, "user_grade",0);
   }

   private void initView() {
      headBar.setOnBackClickListener(view -> finish());
      ivArrow.setColorFilter(Color.parseColor("#4fb9ff"));
      etNumber.addTextChangedListener(new DefaultTextWatcher(){
         @Override
         public void afterTextChanged(Editable editable) {
            // Recomputed on every edit, so clearing the field disables the button even when a card
            // is already chosen.
            btnDetermine.setEnabled(etNumber.getText().length() != 0 && !TextUtils.isEmpty(cardGuid));
         }
      });
   }

   @Override
   public CashWithdrawalPage.Presenter initPresenter() {
      return new CashWithdrawalPresenter(this);
   }

   @OnClick({R.id.ll_no_card, R.id.ll_card, R.id.btn_member_center,R.id.btn_determine})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.ll_no_card:
         case R.id.ll_card:
            // Both the no-card prompt and the card row open the card list for a result, so a card
            // can be chosen first or changed later.
            BankCardListActivity.actionStartForResult(this,CODE_SELECT_CARD);
            break;
         case R.id.btn_member_center:
            MembershipActivity.actionStartShowMemberpower(context);
            break;
         case R.id.btn_determine:
            // The input is in yuan and is multiplied by 100 to get cents, the unit submit()
            // receives. The field takes whole numbers only (inputType number); empty text makes
            // Long.valueOf throw, so the button stays disabled while the field is empty.
            long cashNumber = Long.valueOf(etNumber.getText().toString())*100;
            // Minimum in cents: grade 0 needs 10000 (100 yuan), and other grades get 1100 - 100 *
            // level. Grade 1 gives 1000 (10 yuan), grade 5 gives 600 (6 yuan), and grade 10 and
            // above are held at 100 (1 yuan).
            int minCash;
            if(level == 0){
               minCash  =10000;
            } else{
               minCash = 1000 - level * 100 + 100;
               if(minCash < 100) minCash =100;
            }
            if(cashNumber < minCash){
               // minCash / 100 is integer division, but every value the branches above produce is
               // a multiple of 100, so the yuan shown is exact.
               showMsg( "提现金额最低为" + minCash/100  + "元" );
               return;
            }
            // The amount is sent in cents: typing 25 sends 2500.
            presenter.submit(UserInfoUtils.getUserInfo(context).getGuid(),cardGuid,cashNumber);
            break;
      }
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Cancelled or unrelated results leave the current card unchanged.
      if(resultCode != RESULT_OK)return;
      if(requestCode != CODE_SELECT_CARD)return;
      // The card list returns the chosen card as a Serializable extra under the key bean; if the
      // extra is missing, handling stops here.
      ViewBankCardResult.Card card = (ViewBankCardResult.Card) data.getSerializableExtra("bean");
      if(card == null)return;
      setCardInfo(card.getPath(),
            card.getName(),
            card.getTypeName(),
            card.getCardNumb(),
            card.getGuid());
      // setCardInfo has just stored the new cardGuid, so only the amount field decides the button
      // here.
      btnDetermine.setEnabled(etNumber.getText().length() != 0);
      llCard.setVisibility(View.VISIBLE);
      llNoCard.setVisibility(View.GONE);
   }

   @Override
   public void onInfoGet(ViewCashResult bean) {
      // Bind status 2 shows the bound card that came with the info. Any other status shows the
      // no-card prompt and leaves cardGuid as it was.
      if(bean.getBindStatus() == 2){
         llCard.setVisibility(View.VISIBLE);
         llNoCard.setVisibility(View.GONE);
         setCardInfo(bean.getPath(),
               bean.getName(),
               bean.getTypeName(),
               bean.getCardNumb(),
               bean.getGuid());
         btnDetermine.setEnabled(etNumber.getText().length() != 0);
      } else {
         llCard.setVisibility(View.GONE);
         llNoCard.setVisibility(View.VISIBLE);
      }
      // The balance goes through CommonUtils.centToYuan before it is shown in yuan.
      tvBalance.setText(String.format("账户余额：%s元", CommonUtils.centToYuan(bean.getCnyTotalBalance())));
   }

   @Override
   public void onSuccess() {
      // The withdrawal screen is finished before the success screen opens, so it is not left in
      // the back stack behind it.
      finish();
      CashOrCardSuccessActivity.actionStart(context,CashOrCardSuccessActivity.TYPE_CASH_WITHDRAWAL);
   }

   @Override
   public void onFailed() {
      // On failure this screen stays open with its inputs, and the failure screen opens on top of
      // it.
      CashOrCardFailedActivity.actionStart(context,CashOrCardFailedActivity.TYPE_CASH_WITHDRAWAL);
   }

   /**
    * Fills the card row from either the info response or a picked card, and stores the guid used
    * by submit. The icon URL is a fixed file host prefix plus path; the image is cropped to a
    * circle and uses default_avatar as both placeholder and error image.
    */
   private void setCardInfo(String path,String name,String typeName,String cardNumber,String cardGuid){
      Glide.with(context)
            .load("http://file.cdn.example/" + path)
            .apply(new RequestOptions()
                  .placeholder(R.drawable.default_avatar)
                  .circleCrop()
                  .error(R.drawable.default_avatar))
            .into(ivCardIcon);
      tvBankName.setText(name);
      tvCardType.setText(typeName);
      //截取后4位
      cardNumber = !TextUtils.isEmpty(cardNumber) && cardNumber.length() > 4
            ? "尾号" + cardNumber.substring(cardNumber.length() - 4)
            : "尾号" + cardNumber;
      // Numbers longer than four characters show only their last four digits, so 6222001234
      // becomes 尾号1234. Empty numbers, and numbers of four or fewer characters, appear whole after
      // the prefix.
      tvCardNumber.setText(cardNumber);
      this.cardGuid = cardGuid;
   }
}
