/*
 * A dialog-styled screen that asks for a price and a quantity for one product and returns both as
 * text. onCreate shows the name and price passed in and fills the quantity with 1. Confirm checks
 * the fields and returns them with RESULT_OK; cancel just finishes.
 */
package com.dormevik.happyselling.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.util.ToastUtil;

/**
 * 弹窗设置商品价格
 */

public class OrderSelectProductDialogActivity extends Activity {

    @BindView(R.id.tv_title)
    TextView titleTextView;
    @BindView(R.id.et_price)
    EditText priceEditText;
    @BindView(R.id.et_num)
    EditText numberEditText;
    @BindView(R.id.tv_confirm)
    TextView confirmTextView;
    @BindView(R.id.tv_cancel)
    TextView cancelTextView;
    /**
     * Product name from the extra "name", shown as the title.
     */
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_select_product_dialog);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            name = getIntent().getStringExtra("name");
            titleTextView.setText(name);
            // The price extra is read as a String, so the caller must send it as one.
            priceEditText.setText(getIntent().getStringExtra("price"));
            numberEditText.setText("1");
        } else {
            titleTextView.setText("");
        }

        initView();

    }

    private void initView() {
        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String priceString = priceEditText.getText().toString().trim();
                String numberString = numberEditText.getText().toString().trim();
                // Any text that reads as zero, such as "0.00" or "00", is rejected, but
                // neither field is checked for being a number here.
                if (isZero(priceString)) {
                    ToastUtil.show("价钱不能为0");
                } else if (isZero(numberString)) {
                    ToastUtil.show("数量不能为0");
                } else if (priceString.isEmpty()) {
                    ToastUtil.show("请填写价格");
                } else if (numberString.isEmpty()) {
                    ToastUtil.show("请填写数量");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("price", priceString);
                    intent.putExtra("number", numberString);
                    // Sent as "price" and "number", the keys the caller reads in onActivityResult.
                    setResult(OrderSelectProductDialogActivity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the caller with RESULT_CANCELED, which it
                // ignores.
                finish();
            }
        });
    }

    /**
     * True only for text that parses as a float equal to zero, e.g. "0.00" or "00"; unparseable
     * text such as "" or "abc" gives false.
     */
    private static boolean isZero(String text) {
        try {
            return Float.parseFloat(text) == 0f;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
