/*
 * Shows and edits the logged-in student's profile inside the base activity's fragment container.
 * onCreate binds the views, shows any saved profile photo and requests the student details. A
 * successful details reply fills the fields and only then asks for the contact list, so those two
 * requests always run in that order. Tapping the photo opens a camera-or-gallery dialog, and the
 * chosen image is saved under the session's photo name and redrawn. The update button sends the
 * edited mobile and email; a reply of "true" reloads the details, which reloads the contacts too.
 */
package com.ats.android.qassim.student.app.activity.personal.studentinfo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.login.StudentDetailsEntity;
import com.ats.android.qassim.student.app.entity.personal.ContactsEntity;
import com.ats.android.qassim.student.app.util.EmailValidator;
import com.ats.android.qassim.student.app.util.Util;
import com.ats.android.qassim.student.app.util.network.ApiHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.util.BitmapManager;

import java.util.List;

public class StudentInformation extends BaseFragmentActivity {

	private UserSession userPref;
	private FrameLayout frameLayout;
	private ImageView imageViewPerson;
	private TextView textViewStudentName;
	private TextView textViewStudentNumber;
	private TextView textViewNameAr;
	private BitmapManager bitmapManager;
	private String path;
	private TextView textViewId;
	private EditText textViewEmail;
	private TextView textViewMajor;
	private TextView textViewDegree;
	private TextView textViewStatus;
	private EditText textViewMobile;
	private TextView textViewCampus;
	private TextView textViewFaculty;
	private TextView textRegSemester;
	private LinearLayout linearLayoutDynamic;
	private TextView textCurrentSemester;
	private TextView textViewCumulativeGpa;
	private Button buttonUpdate;
	private ProgressBar progressBar1;
	/**
	 * Request codes matched in onActivityResult: IMAGE_PICK for the gallery chooser, IMAGE_CAPTURE
	 * for the camera.
	 */
	private static final int IMAGE_PICK = 1;

	private static final int IMAGE_CAPTURE = 2;

	/**
	 * Dialog labels loaded in onCreate. Position 0 starts the camera and position 1 the gallery,
	 * so the array order must match the dialog's switch.
	 */
	CharSequence[] photoTypes = null;

	private void imageFromCamera(int resultCode, Intent data) {

		// With no output file requested, the camera returns a small bitmap in the "data" extra.
		Bitmap bitmap = (Bitmap) data.getExtras().get("data");

		// The image is saved first and the thumbnail read back, so the picture shown is the same
		// stored file that onCreate loads on the next visit.
		bitmapManager.saveImageToExternalStorage(bitmap,
				userPref.retrievePersonalPhotoName());

		Bitmap thumbnail = bitmapManager.getThumbnail(userPref
				.retrievePersonalPhotoName());

		// A null thumbnail leaves the current picture unchanged.
		if (thumbnail != null) {

			Bitmap modelBitmap = Util.getCroppedBitmap(thumbnail,
					imageViewPerson);
			Util.observeImage(imageViewPerson, modelBitmap);
		}

	}

	private void imageFromGallery(int resultCode, Intent data) {

		// The returned Uri serves both the DATA path query and the content-resolver fallback
		// below.
		Uri selectedImageUri = data.getData();

		String[] projection = { MediaStore.MediaColumns.DATA };

		Cursor cursor = getContentResolver().query(selectedImageUri,
				projection, // Which columns to return
				null, // WHERE clause; which rows to return (all rows)
				null, // WHERE clause selection arguments (none)
				null); // Order-by clause

		cursor.moveToFirst();

		// A provider that has no DATA column gives no path.
		int pathColumn = cursor.getColumnIndex(projection[0]);
		String selectedImagePath = pathColumn < 0 ? null : cursor.getString(pathColumn);

		cursor.close();

		BitmapFactory.Options bfo = new BitmapFactory.Options();

		// The picked image is sampled down to the screen's size, so a large photo fits in memory.
		bfo.inPreferredConfig = Bitmap.Config.ARGB_8888;
		bfo.inSampleSize = Util.photoSampleSize(this, selectedImagePath, selectedImageUri);

		Bitmap bitmap = BitmapFactory.decodeFile(selectedImagePath, bfo);

		// Providers that give no file path are read through the content resolver instead.
		if (bitmap == null) {
			bitmap = Util.loadImageFromContent(this, selectedImageUri, bfo);
		}

		// If neither the file nor the resolver yields a bitmap, nothing is saved and the old photo
		// stays.
		if (bitmap == null) {
			return;
		}

		bitmapManager.saveImageToExternalStorage(bitmap,
				userPref.retrievePersonalPhotoName());

		Bitmap thumbnail = bitmapManager.getThumbnail(userPref
				.retrievePersonalPhotoName());

		if (thumbnail != null) {

			Bitmap modelBitmap = Util.getCroppedBitmap(thumbnail,
					imageViewPerson);
			Util.observeImage(imageViewPerson, modelBitmap);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Cancelled or failed results are ignored, so data is read only after RESULT_OK.
		if (resultCode == RESULT_OK) {

			switch (requestCode) {

			case IMAGE_PICK:
				imageFromGallery(resultCode, data);
				break;

			case IMAGE_CAPTURE:

				imageFromCamera(resultCode, data);

				break;

			}
		}

	}

	// #region android based method to initialize the activity

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		userPref = new UserSession(this);

		// Fragment_Container is looked up before this activity sets any layout, so it must already
		// exist from super.onCreate. The screen's layout is then inflated into it.
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(R.layout.student_information_layout, null);
		frameLayout.addView(v);

		imageViewPerson = (ImageView) findViewById(R.id.imageViewPerson);
		textViewStudentName = (TextView) findViewById(R.id.textViewStudentName);
		textViewStudentNumber = (TextView) findViewById(R.id.textViewStudentNumber);
		textViewNameAr = (TextView) findViewById(R.id.textViewNameAr);
		textViewId = (TextView) findViewById(R.id.textViewId);
		textViewMajor = (TextView) findViewById(R.id.textViewMajor);
		textViewDegree = (TextView) findViewById(R.id.textViewDegree);
		textViewStatus = (TextView) findViewById(R.id.textViewStatus);
		textViewMobile = (EditText) findViewById(R.id.textViewMobile);
		textViewEmail = (EditText) findViewById(R.id.textViewEmail);
		textViewCampus = (TextView) findViewById(R.id.textViewCampus);
		textViewFaculty = (TextView) findViewById(R.id.textViewFaculty);
		textRegSemester = (TextView) findViewById(R.id.textRegSemester);
		textCurrentSemester = (TextView) findViewById(R.id.textCurrentSemester);
		linearLayoutDynamic = (LinearLayout) findViewById(R.id.linearLayoutDynamic);
		textViewCumulativeGpa = (TextView) findViewById(R.id.textViewCumulativeGpa);
		buttonUpdate = (Button) findViewById(R.id.buttonUpdate);

		Bundle extra = getIntent().getExtras();
		// The starting intent must carry extras with an EnableServiceEntity under "ENABLE_ENITIY".
		// With no extras at all, extra is null and this call throws.
		initViews((EnableServiceEntity) extra.getSerializable("ENABLE_ENITIY"));

		// Init Bitmap manager instance
		path = "/" + getString(R.string.app_name) + "/images";

		// The directory is built from the app name string: an app named X keeps its photos under
		// /X/images.
		bitmapManager = new BitmapManager(this, path);

		// A photo saved on an earlier visit is shown at once, before the details request returns.
		Bitmap thumbnail = bitmapManager.getThumbnail(userPref
				.retrievePersonalPhotoName());

		if (thumbnail != null) {

			Bitmap modelBitmap = Util.getCroppedBitmap(thumbnail,
					imageViewPerson);
			Util.observeImage(imageViewPerson, modelBitmap);
		}
		photoTypes = getResources().getStringArray(R.array.pivture_type_array);

		imageViewPerson.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialog.Builder builder = new AlertDialog.Builder(
						StudentInformation.this);
				builder.setTitle(getResources().getString(R.string.choose_type));
				builder.setItems(photoTypes, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is the position tapped in photoTypes.
						switch (which) {

						case 0:

							Intent imageCaptureIntent = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);

							startActivityForResult(imageCaptureIntent, IMAGE_CAPTURE);

							break;

						case 1:

							Intent intent = new Intent(
									Intent.ACTION_PICK,
									android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

							intent.setType("image/*");
							startActivityForResult(Intent.createChooser(intent,
									getResources().getString(R.string.choose_picture)),
									IMAGE_PICK);
							break;

						}

					}
				});
				builder.show();
			}
		});

		// progressBar1 stays visible through the details request and is hidden in
		// StudentDetailsHandlerListener.
		progressBar1.setVisibility(View.VISIBLE);
		ApiHandler.getInstance(this).studentDetails(userPref.retrieveUserId(),
				userPref.retrieveAppLang()+"", new StudentDetailsHandlerListener());

		buttonUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Only the email is validated; the mobile number is sent as typed. An invalid
				// email stops the request and shows a toast.
				EmailValidator ev = new EmailValidator();
				
				if(ev.validate(textViewEmail.getText().toString())){

					progressBar1.setVisibility(View.VISIBLE);
					// The national id comes from the details stored in the session, not from the
					// screen. The fourth argument is passed as null.
					ApiHandler
					.getInstance(StudentInformation.this)
					.updateStudentInfo(
							userPref.retrieveUserId(),
							textViewMobile.getText().toString(),
							textViewEmail.getText()
									.toString(),
							null,
							userPref.retrieveStudentDetails()
									.getNationalId(),
							userPref.retrieveAppLang() + "",
							new updateStudentInfo());
				}else{
					showToast(R.string.msg_please_enter_valid_email);
				}
			}
		});
	}

	private class updateStudentInfo implements ApiHandlerListener<String> {
		@Override
		public void onFail(Exception e) {

			// On failure the bar is hidden and the exception message toasted; the fields keep
			// their edited values.
			progressBar1.setVisibility(View.GONE);
			showToast(e.getMessage());
			return;
		}

		@Override
		public void onSuccess(String response) {

			progressBar1.setVisibility(View.GONE);
			// Success is the literal text "true" after trimming, so "true\n" also counts. Any
			// other reply, including "false", is shown to the user as a toast.
			if (response.trim().equals("true")) {
				showToast(getResources().getString(
						R.string.msg_operation_success));

				// Reloading the details refreshes every field from the server and, through the
				// chained contacts call, rebuilds the contact list.
				progressBar1.setVisibility(View.VISIBLE);
				ApiHandler
						.getInstance(StudentInformation.this)
						.studentDetails(userPref.retrieveUserId(),
								userPref.retrieveAppLang()+"",
								new StudentDetailsHandlerListener());

			} else {
				showToast(response);
			}
		}
	}

	private class StudentDetailsHandlerListener implements
			ApiHandlerListener<StudentDetailsEntity> {

		@Override
		public void onFail(Exception e) {

			progressBar1.setVisibility(View.GONE);
			showToast(e.getMessage());
			return;
		}

		@Override
		public void onSuccess(StudentDetailsEntity response) {

			progressBar1.setVisibility(View.GONE);
			// With language value 1 the headline name is getActorName, otherwise getActorNameEn.
			// textViewNameAr gets getActorName in both cases.
			if (userPref.retrieveAppLang() == 1) {
				textViewStudentName.setText(response.getActorName());
				textViewNameAr.setText(response.getActorName());
			} else {
				textViewStudentName.setText(response.getActorNameEn());
				textViewNameAr.setText(response.getActorName());
			}
			textViewStudentNumber.setText(response.getUsername());
			textViewId.setText(response.getUsername());
			textViewMajor.setText(response.getMajorName());
			textViewEmail.setText(response.getEmail());
			textViewCampus.setText(response.getCampusName());
			textViewFaculty.setText(response.getFacultyName());
			// Both semester texts come from the session's semester entity, not from this response.
			textRegSemester.setText(userPref.retrieveSemesterEntity()
					.getRegSemesterDesc());
			textCurrentSemester.setText(userPref.retrieveSemesterEntity()
					.getCurrentSemesterDesc());
			textViewDegree.setText(response.getDegreeCodeDesc());
			textViewStatus.setText(response.getStatusDesc());
			textViewMobile.setText(response.getMobile());
			// Concatenation turns the GPA value into its text form for display.
			textViewCumulativeGpa.setText(response.getCumGPA() + "");
			// The contacts request starts only after the details succeed, and it uses the username
			// from this response. progressBar1 is already hidden by then, so this call shows no
			// progress.
			ApiHandler.getInstance(StudentInformation.this).getContacts(
					response.getUsername(), new ContactHandlerListener());
		}
	}

	private class ContactHandlerListener implements
			ApiHandlerListener<List<ContactsEntity>> {

		@Override
		public void onFail(Exception e) {

			progressBar1.setVisibility(View.GONE);
			showToast(e.getMessage());
			return;
		}

		@Override
		public void onSuccess(List<ContactsEntity> response) {

			// One layout params object is shared by every row: full width and 30dp high.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, Util.dpToPx(
							StudentInformation.this, 30));
			layoutParams.setMargins(0, 0, 0, 0);

			// Clearing first stops rows from doubling when the list loads again after an update.
			linearLayoutDynamic.removeAllViews();
			for (ContactsEntity entity : response) {

				TextView tv = new TextView(StudentInformation.this);
				tv.setLayoutParams(layoutParams);

				// The padding is in raw pixels, 40 on the left and right.
				tv.setPadding(40, 0, 40, 0);

				// Language value 1 aligns the text to the start edge and any other value to the
				// end edge; both are centred vertically.
				if (userPref.retrieveAppLang() == 1) {
					tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
				} else {
					tv.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
				}

				tv.setTextColor(getResources().getColor(R.color.green_field));
				// getDimension already returns pixels, so the size is set in PX units to avoid
				// scaling it twice.
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
						R.dimen.app_standard_font_size));
				tv.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.customborder));
				// Each row reads "name - mobile".
				tv.setText(entity.getName() + " - " + entity.getMobile());
				linearLayoutDynamic.addView(tv);
			}
		}
	}

	// #endregion

}
