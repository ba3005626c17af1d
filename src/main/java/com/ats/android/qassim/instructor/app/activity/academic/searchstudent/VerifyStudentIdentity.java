/*
 * Looks up a student by the id typed into the search field and shows that student's details and
 * photo. Each search starts two things at once: it submits a photo download to a fresh
 * single-thread executor, and it asks ApiInstructorHandler.findStudent for the record. The
 * download runs on the executor's thread, stores the bitmap in studentImg and signals
 * loadImageHandler, which updates the ImageView on the main thread and then shuts the executor
 * down. The record arrives in SearchStudentIdentityHandlerListener, which either fills the text
 * views or clears them and shows the returned message.
 */
package com.ats.android.qassim.instructor.app.activity.academic.searchstudent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.qassim.instructor.app.entity.searchstudent.FindStudentEntity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.Util;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiInstructorHandler;
import com.ats.android.qassim.student.app.util.network.ApiPaths;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VerifyStudentIdentity extends BaseFragmentActivity {

    private TextView textViewNameAr,textViewFaculty,textViewMajor,textViewDegree,textViewNationality,textViewStudeyType,textViewDepartment,textViewCampus;
    private Button buttonSearch;
    private UserSession userPref;
    private EnableServiceEntity enableEntity;
    private ImageView ivPerson;
    private EditText EditTextUserName;
    /**
     * Written on the executor thread and read by loadImageHandler after message 1 arrives; null
     * means no photo could be loaded.
     */
    private Bitmap studentImg;
    /**
     * Set on the UI thread before the task is submitted, so the task reads the URL for the id just
     * searched.
     */
    private String userImageUrl;
    /**
     * Replaced by a new executor on every search, because the handler shuts the previous one down
     * once its photo is shown.
     */
    private ExecutorService pool;
    private ProgressBar progressBar1;
    private FrameLayout frameLayout;

    // Runs on the executor; loads the student photo and notifies the UI handler
    private Thread loadStudentImageThread = new Thread(new Runnable() {
        // The executor calls this run() directly, so the Thread object itself is never started and
        // the same object can be submitted again on each search.
        @Override
        public void run() {
            // The download blocks only the worker thread, and its result, possibly null, is stored
            // before the message is posted.
            studentImg = Util.loadImageFromUrl(userImageUrl);
            loadImageHandler.sendEmptyMessage(1);
        }
    });

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs on the main thread and may touch views.
     */
    @SuppressLint("HandlerLeak")
    private final Handler loadImageHandler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    if (studentImg != null) {
                        ivPerson.setImageBitmap(studentImg);
                    } else {
                        // Clearing the bitmap keeps the previous student's photo from staying on
                        // screen when this lookup yields nothing.
                        ivPerson.setImageBitmap(null);
                        ivPerson.setBackgroundColor(getResources().getColor(R.color.gray_background));
                    }
                    progressBar1.setVisibility(View.GONE);
                    // Ends this executor's thread once its only task has reported back.
                    pool.shutdownNow();
                }
            } catch (Exception e) {
                // Any failure while updating the view still leaves the gray placeholder
                // background.
                ivPerson.setBackgroundColor(getResources().getColor(R.color.gray_background));
                e.printStackTrace();
            }
        }
    };

    /**
     * Hides the keyboard by using the window token of whichever view currently has focus in the
     * given activity.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);

        frameLayout = (FrameLayout)findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar)findViewById(R.id.progressBar1);
        View view = LayoutInflater.from(this).inflate(R.layout.verify_student_layout,null);
        // The inner views below are found through the activity, so these lookups work only after
        // this addView.
        frameLayout.addView(view);

        ivPerson = (ImageView)findViewById(R.id.ivPerson);
        textViewNameAr = (TextView)findViewById(R.id.textViewNameAr);
        textViewFaculty = (TextView)findViewById(R.id.textViewFaculty);
        textViewMajor = (TextView)findViewById(R.id.textViewMajor);
        textViewDegree = (TextView)findViewById(R.id.textViewDegree);
        textViewNationality = (TextView)findViewById(R.id.textViewNationality);
        textViewStudeyType = (TextView)findViewById(R.id.textViewStudeyType);
        textViewDepartment = (TextView)findViewById(R.id.textViewDepartment);
        textViewCampus = (TextView)findViewById(R.id.textViewCampus);
        buttonSearch = (Button)findViewById(R.id.buttonSearch);
        EditTextUserName = (EditText) findViewById(R.id.EditTextUserName);

        Bundle extra = getIntent().getExtras();
        // initViews receives the entity passed under the ENABLE_ENITIY key.
        enableEntity = (EnableServiceEntity)extra.getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only input only shows a toast; no download or request is
                // started.
                if(EditTextUserName.getText().toString().trim().equals("")){
                    showToast(R.string.msg_fill_all_fields);
                }else{
                    progressBar1.setVisibility(View.VISIBLE);
                    // The photo URL and findStudent below both use the trimmed text.
                    userImageUrl = ApiPaths.studentImage(EditTextUserName.getText().toString().trim());
                    // shutdown stops the old executor from accepting new tasks but lets a download
                    // already running finish.
                    if (pool != null) {
                        pool.shutdown();
                    }
                    pool = Executors.newSingleThreadExecutor();
                    pool.execute(loadStudentImageThread);
                    // Gender and language are turned into strings by concatenation with "", so a
                    // language value of 1 is sent as "1".
                    ApiInstructorHandler.getInstance(VerifyStudentIdentity.this).findStudent(EditTextUserName.getText().toString().trim(),""+userPref.retrieveInstructorDetails().getGender(),""+userPref.retrieveAppLang(),
                            new SearchStudentIdentityHandlerListener());
                }
            }
        });
    }

    private class SearchStudentIdentityHandlerListener implements ApiHandlerListener<FindStudentEntity>{

        @Override
        public void onFail(Exception exception) {
            progressBar1.setVisibility(View.GONE);
            showToast(exception.getMessage());
        }

        @Override
        public void onSuccess(FindStudentEntity findStudentEntity) {
            progressBar1.setVisibility(View.GONE);
            // The keyboard is hidden once a result arrives, so the filled fields are not covered.
            hideSoftKeyboard(VerifyStudentIdentity.this);
            if(findStudentEntity.isShow()){
                // A language value of 1 selects the name_ar getter; any other value selects
                // name_en.
                if(userPref.retrieveAppLang() == 1){
                    textViewNameAr.setText(findStudentEntity.getName_ar());
                }else{
                    textViewNameAr.setText(findStudentEntity.getName_en());
                }
                textViewFaculty.setText(findStudentEntity.getFac());
                textViewMajor.setText(findStudentEntity.getMajor());
                textViewDegree.setText(findStudentEntity.getDegree());
                textViewNationality.setText(findStudentEntity.getNatName());
                textViewStudeyType.setText(findStudentEntity.getStudyType());
                textViewDepartment.setText(findStudentEntity.getDept());
                textViewCampus.setText(findStudentEntity.getCampus());
            }else{
                // Every field is cleared so no details of an earlier search remain next to the new
                // message.
                textViewNameAr.setText("");
                textViewFaculty.setText("");
                textViewMajor.setText("");
                textViewDegree.setText("");
                textViewNationality.setText("");
                textViewStudeyType.setText("");
                textViewDepartment.setText("");
                textViewCampus.setText("");
                showToast(findStudentEntity.getMsg());
            }
        }
    }

}
