/*
 * Shows the signed-in instructor's profile and lets them change the mobile number, the email and
 * the profile photo. onCreate puts the layout into the base activity's container and requests the
 * profile. InstructorInfoHandlerlistener fills the views and keeps the loaded entity, whose
 * English staff name the update button later sends back with the edited fields. Tapping the photo
 * opens a camera-or-gallery dialog. onActivityResult sends the result to imageFromCamera or
 * imageFromGallery, and both save it under the session's photo name and redisplay a cropped
 * thumbnail. The progress bar is shown before each request and hidden in its callback, and a
 * successful update reloads the profile.
 */
package com.ats.android.qassim.instructor.app.activity.personal.instructorinfo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.qassim.instructor.app.entity.instructorinfo.InstructorInfoEntity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.Util;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiInstructorHandler;
import com.ats.android.util.BitmapManager;

public class InstructorInformation extends BaseFragmentActivity {
	
	private UserSession userPref;
	private ProgressBar progressBar1;
	private FrameLayout frameLayout;
	private ImageView imageViewPerson;
	private TextView textViewName,textViewInstructorName,
	textViewGender,textViewDegree,textViewNationality,
	textViewDepartment,textViewFaculty,textViewEmployeeNumber;
	private EditText textViewMobile,textViewEmail;
	/**
	 * Starts as an empty entity so the update button has an object to read before the first load
	 * finishes; each successful load replaces it.
	 */
	private InstructorInfoEntity instructorInfoEntity = new InstructorInfoEntity();
	private BitmapManager bitmapManager;
	/**
	 * Folder, built from the app name in onCreate, under which BitmapManager saves and reads the
	 * profile photo.
	 */
	private String path;
	
	
	/**
	 * Request codes that onActivityResult matches to choose how the returned intent is read.
	 */
	private static final int IMAGE_PICK = 1;
	private static final int IMAGE_CAPTURE = 2;
	/**
	 * Items for the photo dialog; the click handler treats index 0 as camera and 1 as gallery, so
	 * the array resource must keep that order.
	 */
	private CharSequence[] photoTypes = null;
	private Button buttonUpdate;
	
	
	/**
	 * Takes the bitmap the camera app returns in the "data" extra, saves it, then reads the
	 * thumbnail back from storage, so the view shows what was actually written.
	 */
	private void imageFromCamera(int requestCode, Intent data) {
		
		Bitmap image = (Bitmap) data.getExtras().get("data");
		
		bitmapManager.saveImageToExternalStorage(image, userPref.retrievePersonalPhotoName());
		
		Bitmap thumb = bitmapManager.getThumbnail(userPref.retrievePersonalPhotoName());
		if(thumb!=null){
			Bitmap bitmap = Util.getCroppedBitmap(thumb, imageViewPerson);
			Util.observeImage(imageViewPerson, bitmap);
		}
	}

	/**
	 * Turns the picked content URI into a file path through the MediaStore DATA column, then
	 * decodes that file, or reads the URI's content stream when no usable path is given.
	 */
	private void imageFromGallery(int requestCode, Intent data) {
		Uri selectedImage = data.getData();
		String[] filePathColumn = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(selectedImage,
				filePathColumn, null, null, null);
		String filePath = null;
		// The query can return null or an empty cursor; filePath then stays null and the image is
		// read from the content stream instead.
		if(cursor!=null){
			if(cursor.moveToFirst()){
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				if(columnIndex>=0){
					filePath = cursor.getString(columnIndex);
				}
			}
			cursor.close();
		}
		BitmapFactory.Options options = new BitmapFactory.Options(); 
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// The picked image is sampled down to the screen's size before saving, so a large photo fits in memory.
		options.inSampleSize = Util.photoSampleSize(this, filePath, selectedImage);
		Bitmap image = null;
		if(filePath!=null && filePath.length()>0){
			image = BitmapFactory.decodeFile(filePath, options);
		}
		if(image==null){
			image = Util.loadImageFromContent(this, selectedImage, options);
		}
		// If neither the file nor the stream gives a bitmap, nothing is saved and the current
		// photo stays.
		if(image==null){
			return;
		}
		
		
		bitmapManager.saveImageToExternalStorage(image, userPref.retrievePersonalPhotoName());
		
		
		Bitmap thumb = bitmapManager.getThumbnail(userPref.retrievePersonalPhotoName());
		if(thumb!=null){
			Bitmap bitmap = Util.getCroppedBitmap(thumb, imageViewPerson);
			Util.observeImage(imageViewPerson, bitmap);
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed picks are ignored, so the stored photo changes only when an image
		// actually comes back.
		if(resultCode==RESULT_OK){
			
			switch (requestCode) {
			case IMAGE_PICK:
				imageFromGallery(resultCode, data);
				break;
			case IMAGE_CAPTURE:
				imageFromCamera(resultCode, data);
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userPref = new UserSession(this);
		
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

		// The content layout must be added before the findViewById calls below, since those views
		// live inside it.
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.instructor_information_layout, null));
		
		imageViewPerson = (ImageView) findViewById(R.id.imageViewPerson);
		textViewName = (TextView) findViewById(R.id.textViewName);
		textViewInstructorName = (TextView) findViewById(R.id.textViewInstructorName);
		textViewGender = (TextView) findViewById(R.id.textViewGender);
		textViewDegree = (TextView) findViewById(R.id.textViewDegree);
		textViewNationality = (TextView) findViewById(R.id.textViewNationality);
		textViewMobile = (EditText) findViewById(R.id.textViewMobile);
		textViewEmail = (EditText) findViewById(R.id.textViewEmail);
		textViewDepartment = (TextView) findViewById(R.id.textViewDepartment);
		textViewFaculty = (TextView) findViewById(R.id.textViewFaculty);
		textViewEmployeeNumber = (TextView) findViewById(R.id.textViewEmployeeNumber);
		buttonUpdate = (Button) findViewById(R.id.buttonUpdate);
		
		// The launching intent must carry the "ENABLE_ENITIY" extra; it is handed to the base
		// activity's initViews.
		EnableServiceEntity all_services = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
		initViews(all_services);
		
		/**
		 * Get Instructor Information
		 */
		progressBar1.setVisibility(View.VISIBLE);
		// The app language code is sent as a string by appending an empty string to it.
		ApiInstructorHandler.getInstance(this).instructorInfo(userPref.retrieveUserId(), userPref.retrieveAppLang()+"", new InstructorInfoHandlerlistener());
        
        
        
        
        path = "/"+getString(R.string.app_name)+"/images";
		// Must be created before the thumbnail lookup below and before any photo result arrives,
		// since both callbacks use it.
		bitmapManager = new BitmapManager(this,path);
		
		// Shows a photo saved on an earlier visit, if one exists.
		Bitmap thumb = bitmapManager.getThumbnail(userPref.retrievePersonalPhotoName());
		if(thumb!=null){
			Bitmap bitmap = Util.getCroppedBitmap(thumb, imageViewPerson);
			Util.observeImage(imageViewPerson, bitmap);
		}

		
		photoTypes =  getResources().getStringArray(R.array.pivture_type_array);
		
		

		imageViewPerson.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				AlertDialog.Builder builder = new AlertDialog.Builder(InstructorInformation.this);
				builder.setTitle(getResources().getString(R.string.choose_type));
				builder.setItems(photoTypes, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						switch (which) {
						case 0:
							// camera
							Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							startActivityForResult(cameraIntent, IMAGE_CAPTURE);
							
							break;
						case 1:
							// gallery
							Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,  android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							photoPickerIntent.setType("image/*");
							startActivityForResult(Intent.createChooser(photoPickerIntent, getResources().getString(R.string.choose_picture)), IMAGE_PICK);
							
							break;

						default:
							break;
						}
						
					}
				});
				
				builder.show();
				
				
			}
		});
        
        
		buttonUpdate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Mobile text longer than 12 characters is rejected with a message and no request;
				// for example, 13 digits are refused, 12 are sent, and an empty field passes.
				if(textViewMobile.getText().toString().length()>12){
					showToast(getResources().getString(R.string.msg_mobile_shouldnt_increase_12_character));
				}else{
					progressBar1.setVisibility(View.VISIBLE);
					// Sends the English name from the last loaded entity together with whatever is
					// in the email and mobile fields now.
					ApiInstructorHandler.getInstance(InstructorInformation.this)
						.updateInfo(userPref.retrieveUserId(), instructorInfoEntity.getStaffNameEn(), textViewEmail.getText().toString(), textViewMobile.getText().toString(), new UpdateInstructorHandlerListener());
				}
				
				
			}
		});
		
	}
	
	/**
	 * Fills the profile views from the server reply and stores it for later updates.
	 */
	private class InstructorInfoHandlerlistener implements ApiHandlerListener<InstructorInfoEntity>{

		@Override
		public void onFail(Exception e) {
			showToast(e.getMessage());
			progressBar1.setVisibility(View.GONE);
		}

		@Override
		public void onSuccess(InstructorInfoEntity result) {
			progressBar1.setVisibility(View.GONE);
			instructorInfoEntity = result;
			// 1 means the app language is Arabic
			if(userPref.retrieveAppLang() == 1){
				textViewName.setText(result.getStaffNameAr());
				// Both name views show the same name in the chosen language.
				textViewInstructorName.setText(result.getStaffNameAr());
			}else{

				textViewName.setText(result.getStaffNameEn());
				textViewInstructorName.setText(result.getStaffNameEn());
			}
			
			
			textViewGender.setText(result.getGender());
			textViewEmail.setText(result.getEmail());
			textViewDepartment.setText(result.getDept());
			textViewFaculty.setText(result.getFaculty());
			textViewDegree.setText(result.getRank());
			textViewNationality.setText(result.getNationality());
			textViewMobile.setText(result.getMobile());
			textViewEmployeeNumber.setText(result.getEmployeeId());
			
		}
		
	}
	
	
	/**
	 * Handles the update reply and then reloads the profile.
	 */
	private class UpdateInstructorHandlerListener implements ApiHandlerListener<String>{

		@Override
		public void onFail(Exception e) {
			showToast(e.getMessage());
			progressBar1.setVisibility(View.GONE);
		}

		@Override
		public void onSuccess(String result) {
			progressBar1.setVisibility(View.GONE);
			// The reply is trimmed before comparing, so " true\n" counts as success; any other
			// text shows no message.
			if(result.trim().equals("true")){
				showToast(getResources().getString(R.string.msg_operation_success));
			}
			
			// The reload runs whatever the reply was, so the fields show the server's values again
			// and replace any unsaved edits.
			progressBar1.setVisibility(View.VISIBLE);
			ApiInstructorHandler.getInstance(InstructorInformation.this).instructorInfo(userPref.retrieveUserId(), userPref.retrieveAppLang()+"" , new InstructorInfoHandlerlistener());
	        
			
			
		}
		
	}
	

}
