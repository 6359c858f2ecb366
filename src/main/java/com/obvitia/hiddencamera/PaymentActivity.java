/*
 * Payment screen. The buy button calls Billing.purchase for the "premium" product and reads its
 * boolean result on the spot. Success writes the premium flag to AppSharedPreferences before the
 * screen closes.
 */
package com.obvitia.hiddencamera;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obvitia.hiddencamera.appUtils.AppSharedPreferences;

import billing.Billing;

/**
 * Offers premium. Only a paid purchase stores premium and answers RESULT_OK.
 */
public class PaymentActivity extends AppCompatActivity {
    public static final String PRODUCT_PREMIUM = "premium";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment);
        final TextView tvPaymentStatus = findViewById(R.id.tvPaymentStatus);
        findViewById(R.id.btnBuyPremium).setOnClickListener(view -> {
            if (Billing.purchase(PRODUCT_PREMIUM)) {
                AppSharedPreferences.getSharePreference(this).setPremiumUser(true);
                setResult(RESULT_OK);
                finish();
            } else {
                tvPaymentStatus.setText("Payment not completed. Premium was not bought.");
                // The screen stays open after a failure so the user can try again; a later success
                // replaces this result with RESULT_OK.
                setResult(RESULT_CANCELED);
            }
        });
    }
}
