package com.belvoro.waterplatform.account;

import android.app.Activity;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The account tests' own helper: the SMS code the stand-in prints, and region lists. */
final class Accounts {

    private Accounts() {
    }

    /** Taps 获取验证码, reads the code the stand-in's SMS gateway prints on the console for the phone, waits for the answer. */
    static String smsCode(Activity activity, String phone) {
        final PrintStream console = System.out;
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                printed.write(b);
            }
        }, true));
        try {
            TestSupport.click(activity, R.id.forget_pwd_get_code_btn);
            final Pattern sms = Pattern.compile(phone + "\\D+(\\d{6})");
            TestSupport.waitFor(new TestSupport.Condition() {
                @Override
                public boolean holds() {
                    return sms.matcher(printed.toString()).find();
                }
            });
            Matcher matcher = sms.matcher(printed.toString());
            matcher.find();
            TestSupport.waitForToast("验证码已发送");
            return matcher.group(1);
        } finally {
            System.setOut(console);
        }
    }
}
