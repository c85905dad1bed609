/*
 * Numeric, masked EditText capped at LENGTH characters that calls its listener each time the text
 * reaches exactly that length.
 */
package com.symelix.redenvelopes.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 6位数字支付密码输入框，输满6位时回调监听器
 */
public class PasswordEditText extends AppCompatEditText {
    public static final int LENGTH = 6;

    private OnPasswordCompleteListener listener;

    public interface OnPasswordCompleteListener {
        void onComplete(PasswordEditText view, String password);
    }

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The number class with the password variation brings up a digit keypad and hides the
        // typed characters.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter rejects input past six characters, so afterTextChanged never sees more
        // than LENGTH.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on every change that leaves six digits, so deleting one digit and typing
                // it again calls onComplete a second time; with no listener set, nothing happens.
                if (editable.length() == LENGTH && listener != null) {
                    listener.onComplete(PasswordEditText.this, editable.toString());
                }
            }
        });
    }

    public void setListener(OnPasswordCompleteListener listener) {
        this.listener = listener;
    }
}
