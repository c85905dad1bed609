/*
 * Dialog for buying raffle entries with a balance. It reads price and name from one of two raffle
 * bean types and lets the user step a count between 1 and MAX with minus and plus, showing the
 * total cost. On confirm, it checks the cost against the balance before dismissing and handing the
 * original data object and the count to the listener. The layout is built in code in onCreate, and
 * change keeps the count and both labels in step.
 */
package com.symelix.redenvelopes.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.RaffleListResult;
import com.symelix.redenvelopes.bean.RaffleRecordListResult;

import java.util.Locale;

/**
 * <pre>
 *     desc  : 用红豆购买抽奖份数（1 到 10 份），红豆不够时不能提交
 * </pre>
 */
public class BuyLuckDrawDialog extends Dialog {

    public interface OnBtnClickListener {
        void onRegisterClick(Object data, int num);
    }

    private static final int MAX = 10;

    /**
     * Kept as given and passed back unchanged, so the listener can tell which kind of record was
     * bought.
     */
    private final Object data;
    private final int redBeanBalance;
    private final int price;
    private final String name;
    private OnBtnClickListener listener;
    private int num = 1;
    private TextView tvNum;
    private TextView tvCost;

    /**
     * @param data RaffleListResult.Raffle 或 RaffleRecordListResult.Record，原样交回监听
     */
    public BuyLuckDrawDialog(Context context, Object data, int redBeanBalance) {
        super(context, R.style.MyDialog);
        this.data = data;
        this.redBeanBalance = redBeanBalance;
        if (data instanceof RaffleListResult.Raffle) {
            price = ((RaffleListResult.Raffle) data).getPrice();
            name = ((RaffleListResult.Raffle) data).getName();
        } else if (data instanceof RaffleRecordListResult.Record) {
            price = ((RaffleRecordListResult.Record) data).getPrice();
            name = ((RaffleRecordListResult.Record) data).getName();
        } else {
            // Any other data type gives an entry with no name and price 0, so confirm passes the
            // balance check whenever the balance is not negative.
            price = 0;
            name = "";
        }
    }

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(40, 40, 40, 40);
        root.addView(text(name));
        root.addView(text(String.format(Locale.CHINA, "我的红豆：%d", redBeanBalance)));

        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER);
        TextView minus = text("－");
        minus.setTag("minus");
        minus.setOnClickListener(v -> change(-1));
        tvNum = text("");
        TextView plus = text("＋");
        plus.setTag("plus");
        plus.setOnClickListener(v -> change(1));
        row.addView(minus);
        row.addView(tvNum);
        row.addView(plus);
        root.addView(row);
        tvCost = text("");
        root.addView(tvCost);

        TextView btn = text("确定");
        btn.setTag("confirm");
        btn.setOnClickListener(v -> commit());
        root.addView(btn);
        setContentView(root);
        // A zero delta only refreshes the labels. It has to run after tvNum and tvCost exist,
        // since change writes to both.
        change(0);
    }

    private void change(int delta) {
        // Clamped to 1..MAX: at 10, plus leaves the count at 10; at 1, minus leaves it at 1.
        num = Math.max(1, Math.min(MAX, num + delta));
        tvNum.setText(String.valueOf(num));
        // Cost is price times count: a price of 30 with 3 entries shows 90.
        tvCost.setText(String.format(Locale.CHINA, "需要红豆：%d", price * num));
    }

    private void commit() {
        // The check uses the same product as the cost label. With a balance of 100 and a price of
        // 30, 4 entries (120) are refused and 3 entries (90) go through.
        if (price * num > redBeanBalance) {
            Toast.makeText(getContext(), "红豆不足", Toast.LENGTH_SHORT).show();
            return;
        }
        dismiss();
        if (listener != null) {
            listener.onRegisterClick(data, num);
        }
    }

    /**
     * Shared factory for the centered, padded text views used as labels and buttons.
     */
    private TextView text(String s) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(20, 20, 20, 20);
        return tv;
    }
}
