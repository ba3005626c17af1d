/*
 * Menu screen of the absences section, with two buttons that open either the absence list or the
 * warnings list. The service entity received under "ENABLE_ENITIY" is passed on under the same key
 * to whichever screen is opened, using a fade transition.
 */
package com.ats.android.qassim.student.app.activity.personal.absences;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;

public class MainAbsenceActivity extends BaseFragmentActivity {
    private FrameLayout frameLayout;
    private EnableServiceEntity enableEntity;
    private Button buttonViewAbsences, buttonViewWarnings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.main_absence_activity, null));
        Intent intent = getIntent();
        Bundle searchBundle = intent.getExtras();
        // The launching intent must carry extras; the entity is also handed to initViews of the
        // base activity.
        enableEntity = (EnableServiceEntity) searchBundle.getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);


        // The buttons live in main_absence_activity, so they can be found only after that layout
        // has been added to the container.
        buttonViewAbsences = (Button) findViewById(R.id.buttonViewAbsences);
        buttonViewWarnings = (Button) findViewById(R.id.buttonViewWarnings);
        buttonViewAbsences.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // AbsenceActivity reads the entity back under this identical key, so a change to
                // the key must be made in both places.
                Intent intent = new Intent(MainAbsenceActivity.this, AbsenceActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ENABLE_ENITIY", enableEntity);
                intent.putExtras(bundle);
                startActivity(intent);
                // Replaces the default animation with a fade; it must come right after
                // startActivity to apply to this transition.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            }

        });

        buttonViewWarnings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // WarningsActivity reads the same key from its extras.
                Intent intent = new Intent(MainAbsenceActivity.this, WarningsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ENABLE_ENITIY", enableEntity);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            }

        });
    }
}
