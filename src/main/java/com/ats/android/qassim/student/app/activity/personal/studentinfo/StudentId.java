/*
 * Builds a student ID card from the student details stored in the session. onCreate fills the text
 * fields and draws the barcode, then starts three worker threads: one cycles the logo, and two
 * download the photo and the dean signature. The workers never touch views. They store a bitmap or
 * a frame index and post a message to a handler created on the main thread, which updates the
 * view. The dean name arrives through an API callback, and onDestroy interrupts all three threads.
 */
package com.ats.android.qassim.student.app.activity.personal.studentinfo;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BarcodeExampleActivity;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.StudentDetailsEntity;
import com.ats.android.qassim.student.app.util.Util;
import com.ats.android.qassim.student.app.util.network.ApiHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiPaths;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

/**
 * Student ID card screen. It shows details from the session, a barcode of the student number and an
 * animated logo. The student photo and dean signature load on their own threads, and the dean name
 * comes from the API.
 */
public class StudentId extends BaseFragmentActivity {

	private UserSession userPref;
	/**
	 * The animation thread sends only indices 0 to 2, which match these three frames. Adding
	 * frames also needs the wrap-around value in that thread changed.
	 */
	private final int[] logoDrawables = new int[] {
			R.drawable.animated_logo_1, R.drawable.animated_logo_2,
			R.drawable.animated_logo_3 };
	private ImageView imageBarCode, ivLogo, ivDeanSignature, ivPerson;
	private TextView textViewNameAr, textViewId, textViewMajor,
			textViewDegree, textViewStatus, textViewStudyType, textViewDean;
	/**
	 * Assigned in onCreate before loadStudentImageThread starts, because that thread reads it as
	 * soon as it runs.
	 */
	private String userImageUrl;
	private String deanSigUrl;
	private ProgressBar progressBar1, pbStudentProgress, pbSigProgress;
	/**
	 * Written by a loader thread and read by loadImageHandler once its message arrives. When it is
	 * null, the view gets the gray background instead of an image.
	 */
	private Bitmap studentImg;
	private Bitmap deanSig;

	/**
	 * Encodes the user id (the student number) as CODE_128, 300dp wide and 50dp high. If encoding throws
	 * WriterException, the barcode view stays empty.
	 */
	private void setBarCodeImage() {
		BarcodeExampleActivity bea = new BarcodeExampleActivity();
		try {
			Bitmap bm = BarcodeExampleActivity.encodeAsBitmap(userPref
					.retrieveUserId(),
					BarcodeFormat.CODE_128, Util.dpToPx(StudentId.this, 300),
					Util.dpToPx(this, 50));
			imageBarCode.setImageBitmap(bm);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Thread used to load the student image.<br/>
	 */
	private Thread loadStudentImageThread = new Thread(new Runnable() {

		@Override
		public void run() {
			// The bitmap is stored before the message is sent, so the handler already sees it when
			// what == 1 arrives.
			studentImg = Util.loadImageFromUrl(userImageUrl);
			loadImageHandler.sendEmptyMessage(1);
		}
	});

	/**
	 * Thread used to load the dean signature image.<br/>
	 */
	private Thread loadDeanSigThread = new Thread(new Runnable() {

		@Override
		public void run() {
			deanSig = Util.loadImageFromUrl(deanSigUrl);
			loadImageHandler.sendEmptyMessage(2);
		}
	});

	/**
	 * Thread used to change the image every 500ms to animate it.<br/>
	 */
	private Thread logoAnimThread = new Thread(new Runnable() {

		@Override
		public void run() {
			// pos wraps from 3 back to 0, so the frames cycle 0, 1, 2, 0 and so on, with one
			// message every 500 ms.
			int pos = 0;
			while (!Thread.currentThread().isInterrupted()) {
				logoAnimHandler.sendEmptyMessage(pos++);
				if (pos == 3)
					pos = 0;
				// SystemClock.sleep does not throw on interrupt but keeps the interrupt pending,
				// so after onDestroy the loop ends at its next check.
				SystemClock.sleep(500);
			}
		}
	});

	/**
	 * Handler used to show the loaded images.<br/>
	 */
	private final Handler loadImageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what 1 comes from the photo loader and what 2 from the signature loader. Each branch
			// hides only its own progress bar, whether or not a bitmap arrived.
			if (msg.what == 1) {
				if (studentImg != null)
					ivPerson.setImageBitmap(studentImg);
				else
					ivPerson.setBackgroundColor(getResources().getColor(
							R.color.gray_background));

				pbStudentProgress.setVisibility(View.GONE);
			} else if (msg.what == 2) {
				if (deanSig != null)
					ivDeanSignature.setImageBitmap(deanSig);
				else
					ivDeanSignature.setBackgroundColor(getResources().getColor(
							R.color.gray_background));

				pbSigProgress.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Handler used to animate the logo image.<br/>
	 */
	private final Handler logoAnimHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.what is the frame index from logoAnimThread, from 0 to 2.
			ivLogo.setImageResource(logoDrawables[msg.what]);
		}
	};

	// #region android based method to initialize the activity

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		userPref = new UserSession(this);

		setContentView(R.layout.student_id_layout);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		ivPerson = (ImageView) findViewById(R.id.ivPerson);
		ivLogo = (ImageView) findViewById(R.id.ivLogo);
		imageBarCode = (ImageView) findViewById(R.id.imageBarCode);
		ivDeanSignature = (ImageView) findViewById(R.id.ivDeanSignature);
		textViewNameAr = (TextView) findViewById(R.id.textViewNameAr);
		textViewId = (TextView) findViewById(R.id.textViewId);
		textViewMajor = (TextView) findViewById(R.id.textViewMajor);
		textViewDegree = (TextView) findViewById(R.id.textViewDegree);
		textViewStatus = (TextView) findViewById(R.id.textViewStatus);
		textViewStudyType = (TextView) findViewById(R.id.textViewStudyType);
		textViewDean = (TextView) findViewById(R.id.textViewDean);
		pbStudentProgress = (ProgressBar) findViewById(R.id.pbStudentProgress);
		pbSigProgress = (ProgressBar) findViewById(R.id.pbSigProgress);

		// Every card field comes from the details cached in the session, not from the network.
		// Only the dean name and the two images are fetched.
		StudentDetailsEntity entity = userPref.retrieveStudentDetails();

		if (userPref.retrieveAppLang() == 1) {
			textViewNameAr.setText(entity.getActorName());
		} else {
			textViewNameAr.setText(entity.getActorName());
		}
		textViewId.setText(entity.getUsername());
		textViewMajor.setText(entity.getMajorName());
		textViewDegree.setText(entity.getDegreeCodeDesc());
		textViewStatus.setText(entity.getStatusDesc());
		textViewStudyType.setText(entity.getStudyDesc());

		// The barcode encodes retrieveUserId, while the ID text above shows getUsername from the
		// stored details.
		setBarCodeImage();

		logoAnimThread.start();

		// Both URLs must be set before the loader threads are started below, since each thread
		// reads its URL straight away. The signature URL also depends on the stored degree code.
		userImageUrl = ApiPaths.studentImage(userPref.retrieveUserId());
		deanSigUrl = ApiPaths.signature(userPref.retrieveUserId(), userPref
				.retrieveStudentDetails().getDegreeCode());

		loadStudentImageThread.start();
		loadDeanSigThread.start();

		// progressBar1 tracks only the dean request. The two images have their own progress bars.
		progressBar1.setVisibility(View.VISIBLE);
		// The language goes to the API as a string built by concatenation, so 1 is sent as "1".
		ApiHandler.getInstance(this).getDean(userPref.retrieveUserId(),
				userPref.retrieveAppLang() + "",
				userPref.retrieveStudentDetails().getDegreeCode(),
				new GetDeanHandlerListener());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The logo loop checks the interrupt flag on each round, so this stops it. The loader
		// threads have no such check in their own code.
		logoAnimThread.interrupt();
		loadStudentImageThread.interrupt();
		loadDeanSigThread.interrupt();
	}

	/**
	 * Hides the dean progress bar on either outcome. On success the response string becomes the
	 * dean name; on failure the exception message is shown as a toast.
	 */
	private class GetDeanHandlerListener implements ApiHandlerListener<String> {
		@Override
		public void onFail(Exception e) {
			progressBar1.setVisibility(View.GONE);
			showToast(e.getMessage());
		}

		@Override
		public void onSuccess(String response) {
			progressBar1.setVisibility(View.GONE);
			textViewDean.setText(response);
		}
	}

}
