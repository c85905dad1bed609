/*
 * Lets the user invite someone to register by phone number, typed by hand or picked from the
 * device contacts. Picking a contact first checks the contacts read permission and asks for it if
 * needed, then starts the system picker. onActivityResult reads the chosen contact's numbers,
 * turns them into 11-digit mobile form and fills the input field, asking the user to choose when
 * there are several. Tapping invite checks the number's shape and hands it to the presenter, whose
 * success callback clears the field. Other buttons open a hint dialog, a scan screen and the rules
 * screen.
 */
package com.symelix.redenvelopes.bizz.mission.invitereg;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bizz.chat.invite.Face2FaceScanActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendToRegisterActivity extends BaseMVPActivity<InviteFriendToRegPage.Presenter>
        implements InviteFriendToRegPage.View {
    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_prize)
    TextView tvPrize;

    /**
     * These request codes let onActivityResult and onRequestPermissionsResult recognise this
     * screen's own requests. Each code is used for one kind of request only.
     */
    private static final int CODE_REQUEST_CONTACTS = 10010;
    private static final int CODE_REQUEST_CONTACTS_PERMISSION = 10086;

    public static void actionStart(Context context) {
        Intent starter = new Intent(context, InviteFriendToRegisterActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_invite_to_reg);
        // Binding must come after setContentView because it looks up views in the inflated layout.
        // initView then relies on headBar already being bound.
        ButterKnife.bind(this);
        setImmersive();
        initView();
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> finish());
    }

    @Override
    public InviteFriendToRegPage.Presenter initPresenter() {
        return new InviteFriendToRegPresenter(this);
    }


    /**
     * One handler serves five clickable views, told apart by view id.
     */
    @OnClick({R.id.btn_call, R.id.btn_invite, R.id.tv_rule, R.id.btn_scan_code, R.id.btn_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_hint:
                final Dialog dialog = new Dialog(context, R.style.MyDialog);
                View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_mission_invite_hint, null);
                ImageView ivClose = contentView.findViewById(R.id.iv_close);
                ivClose.setColorFilter(Color.parseColor("#999999"));
                // The listener is on the whole content view, so a tap anywhere on the dialog
                // dismisses it, not only a tap on the close icon.
                contentView.setOnClickListener(v -> dialog.dismiss());
                dialog.setContentView(contentView);
                Window dlgWindow = dialog.getWindow();
                // Makes the dialog span the full screen width, only as tall as its content, and
                // centred.
                if (dlgWindow != null) {
                    dlgWindow.setGravity(Gravity.CENTER);
                    WindowManager.LayoutParams lp = dlgWindow.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dlgWindow.setAttributes(lp);
                }
                dialog.show();
                break;
            case R.id.btn_call:
                // Runtime permission checks apply only from Android M. Below that, the permission
                // is granted at install and the picker opens at once. When a request is made, the
                // picker opens from onRequestPermissionsResult instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, CODE_REQUEST_CONTACTS_PERMISSION);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, CODE_REQUEST_CONTACTS);
                }
                break;
            case R.id.btn_invite:
                String phone = etAccount.getText().toString().trim();
                // Only the shape is checked: 11 characters starting with 1. For example,
                // 13900000000 passes, while 1390000000 (10 digits) or 23900000000 shows a message
                // and nothing is sent.
                if (phone.length() != 11 || !phone.startsWith("1")) {
                    showMsg("手机号格式错误！");
                    break;
                }
                // Sends the signed-in user's guid with the number. The result comes back
                // asynchronously, through onInviteSuccess or a message.
                presenter.inviteRegst(UserInfoUtils.getUserInfo(context).getGuid(), phone);
                break;
            case R.id.btn_scan_code:
                Face2FaceScanActivity.actionStart(context, 9);
                break;
            case R.id.tv_rule:
                RuleOfIFRActivity.actionStart(context);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CODE_REQUEST_CONTACTS_PERMISSION) {
            // Checks the current permission state instead of reading grantResults, so the picker
            // opens only if access is held now. Otherwise a denial message is shown.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, CODE_REQUEST_CONTACTS);
            } else {
                showMsg("您拒绝了读取通讯录的权限！");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a completed contact pick; a cancelled pick does not return RESULT_OK and is
        // ignored.
        if (requestCode == CODE_REQUEST_CONTACTS && resultCode == RESULT_OK) {
            List<String> phoneNumList = new ArrayList<>();
            ContentResolver contentResolver = getContentResolver();
            Cursor phoneCursor;
            String contactsId;
            Uri contactUri = data.getData();
            if (contactUri == null) {
                return;
            }
            // Queries the picked contact row for its id and for whether it has any phone numbers.
            Cursor cursor = contentResolver.query(contactUri, null, null, null, null);
            if (cursor == null) {
                return;
            }
            try {
            if (cursor.moveToFirst()) {
                String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                contactsId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // True only when HAS_PHONE_NUMBER is "1" (ignoring case). A contact without
                // numbers skips the phone query and leaves the list empty.
                if (Boolean.parseBoolean(hasPhone.equalsIgnoreCase("1") ? "true" : "false")) {
                    // Fetches every phone row that belongs to the picked contact id.
                    phoneCursor = this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactsId}, null);
                    if (phoneCursor == null) {
                        cursor.close();
                        return;
                    }
                    while (phoneCursor.moveToNext()) {
                        String telephone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                        if (!TextUtils.isEmpty(telephone)) {
                            // keep digits only, then strip a leading "86" country code
                            telephone = telephone.replaceAll("[^\\d]", "");
                            // Example: "+86 139 0000 0000" becomes 8613900000000 (13 digits), then
                            // 13900000000. The stripped value also passes the next check, so the
                            // contains test there keeps it from being added twice.
                            if (telephone.startsWith("86") && telephone.length() == 13) {
                                telephone = telephone.substring(2);
                                if (!phoneNumList.contains(telephone)) {
                                    phoneNumList.add(telephone);
                                }
                            }
                            // Only 11-digit numbers that begin with 1 are kept; numbers of any
                            // other shape, such as 10 digits, are dropped.
                            if (telephone.startsWith("1") && telephone.length() == 11) {
                                if (!phoneNumList.contains(telephone))
                                    phoneNumList.add(telephone);
                            }

                        }
                    }
                    phoneCursor.close();
                }
            }
            } finally {
                cursor.close();
            }
            // There are three outcomes: no usable number shows a message, one number fills the
            // field directly, and several open a list to choose from.
            if (phoneNumList.isEmpty()) {
                showMsg("所选联系人，没有电话号码！");
                return;
            }
            if (phoneNumList.size() == 1) {
                etAccount.setText(phoneNumList.get(0));
                // Places the cursor after the inserted number.
                etAccount.setSelection(etAccount.length());
            } else {
                // Copies the list into an array because the dialog takes its items as a String
                // array.
                String[] items = new String[phoneNumList.size()];
                for (int i = 0; i < phoneNumList.size(); i++) {
                    items[i] = phoneNumList.get(i);
                }
                showListDialog(items);
            }
        }
    }

    private void showListDialog(final String[] items) {
        AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
        listDialog.setTitle("请选择要使用的号码");
        // which is the index of the tapped row, so it maps straight back into items.
        listDialog.setItems(items, (dialog, which) -> {
            String phone = items[which];
            etAccount.setText(phone);
            etAccount.setSelection(etAccount.length());
        });
        listDialog.show();
    }

    @Override
    public void onInviteSuccess() {
        // Once the field is cleared, an immediate second tap on invite fails the format check
        // instead of sending the same number again.
        etAccount.setText("");
        showMsg("成功");
    }
}
