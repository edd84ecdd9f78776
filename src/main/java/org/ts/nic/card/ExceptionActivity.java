package org.ts.nic.card;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Plain screen shown by NewLoginPager when the version check gives no usable answer: it only says
 * that the service is unavailable. Back closes it.
 */
public class ExceptionActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    private TextView toolbar_title, txt_exception_msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exception);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.app_name));

        txt_exception_msg = (TextView) findViewById(R.id.txt_exception_msg);
        txt_exception_msg.setText(getResources().getString(R.string.cls_service_unavailable));
    }
}
