/*
 * Shows the signed-in user's nickname, email and profile picture, and lets the user replace the
 * picture from the gallery or camera or save the nickname. onResume fills the views from the
 * cached user info in Content, or from the "userLogin" preference when there is none. onClick
 * opens the password screen, the photo dialog, the save action and other navigation. Images come
 * back through onActivityResult, which downscales them, writes a compressed copy to test2.jpg
 * under path_sd/file_name, uploads it, and on success writes test.jpg and keeps its path in the
 * "<email>_photo" preference. Some SDK callbacks post messages to UIHandler, which handleMsg turns
 * into toasts.
 */
package com.branoro.ai.aircondition.activities;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.mideaoem.utils.ImageUtils;
import com.example.mideatest.network.Content;
import com.branoro.ai.aircondition.tools.PermissionUtils;
import com.branoro.ai.aircondition.tools.SharedPreferencesTool;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.MSmartUserManager;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class AboutMeActivity extends JBaseActivity {
	
	private TextView	mNickName;
	private TextView	mEmailTxt;
	private AlertDialog dialog;
	
	private ImageView user_photo; 
	/**
	 * Every photo path in this class is built as path_sd + "/" + file_name + "/" + name; onCreate
	 * replaces this value from a string resource, and being static it is shared by all instances.
	 */
	private static String file_name="midea"; 
	private final String IMAGE_TYPE = "image/*";
	/**
	 * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
	 */
	private final int IMAGE_CODE = 220;   
	private final int CAMERA_REQUEST = 1;
	/**
	 * Evaluated once, when the instance is constructed.
	 */
	String path_sd= Environment.getExternalStorageDirectory().toString();
	
	private String path; //照片路径   
	/**
	 * Last decoded image; the upload callbacks read this field when they run, so they save
	 * whichever bitmap was decoded most recently.
	 */
	Bitmap bm = null; 
	
	@Override
	public void handleMsg(Message msg) {
		super.handleMsg(msg);
		hideLoad();
		int what = msg.what;
		switch (what) {
		case 0:
			Toast.makeText(this, (String) msg.obj, Toast.LENGTH_SHORT).show();
			break;

		case 2:
			Bitmap bitmap = (Bitmap) msg.obj;
			user_photo.setImageBitmap(bitmap);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_about_me);
		super.onCreate(savedInstanceState);
		// Runs after the base onCreate, so any paths built before this point use the previous
		// value of the static field.
		file_name =  getResources().getString(R.string.photo_file_name);
		printLog("file_name="+file_name);
	}

	@Override
	public void initBar() {
		super.initBar();
		initTopLeft(true, R.drawable.icon_back);
		initTitle(R.string.Me);
		initTopRight(true,1, R.string.save);

	}

	@Override
	public void initView() {
		((RelativeLayout) findViewById(R.id.layout_pwd)).setOnClickListener(this);
		user_photo = (ImageView) findViewById(R.id.userIcon);
		user_photo.setOnClickListener(this);
		mNickName = (TextView) findViewById(R.id.et_nicheng);
		mEmailTxt = (TextView) findViewById(R.id.tv_emaillogin);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both views are null until initView has run.
		if (mNickName != null && mEmailTxt != null) {// 更新用户信息

			String nickName;
			if (Content.userInfo != null) {
				nickName = Content.userInfo.getNickName();
				// An empty nickname falls back to the email.
				if (StringUtils.isNullorEmpty(nickName)) {
					nickName = Content.userInfo.getEmail();
				}
				mEmailTxt.setText(Content.userInfo.getEmail());
			}else{
				// With no cached user info, the stored login (default "0") fills both the email
				// and the nickname fields.
				nickName = SharedPreferencesTool.getStringBySharedPreferences(AboutMeActivity.this,
						"userLogin", "0");
				mEmailTxt.setText(nickName);
			}
			// 设置用户昵称
			String shortname = nickName;
			// Keeps only the part before "@", e.g. "abc@xyz" becomes "abc"; a nickname without "@"
			// is shown unchanged.
			if (!StringUtils.isNullorEmpty(nickName) && nickName.contains("@")) {
				shortname = nickName.substring(0, nickName.indexOf("@"));
			}
			mNickName.setText(shortname);

			if (Content.userInfo!=null) {
				String profilePicUrl = Content.userInfo.getProfilePicUrl();
                // With no URL the image view keeps its current picture.
                if(!StringUtils.isNullorEmpty(profilePicUrl)){
                    Glide.with(this).load(profilePicUrl).into(user_photo);
                }
			}
			
			
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_pwd:
			Intent it = new Intent(this, ResetPasswordActivity.class);
			startActivity(it);
			break;

		case R.id.userIcon:
			// A new dialog is built on each tap and stored in the field, so the three option
			// handlers below can cancel it.
			View inflate = View.inflate(this, R.layout.dialog_for_me, null);
			dialog = new AlertDialog.Builder(this).setView(inflate).create();
			dialog.show();
			TextView textView = (TextView) inflate.findViewById(R.id.From_the_album);
			textView.setOnClickListener(this);
			TextView Take_picture = (TextView) inflate.findViewById(R.id.Take_picture);
			Take_picture.setOnClickListener(this);
			TextView Cancel = (TextView) inflate.findViewById(R.id.Cancel);
			Cancel.setOnClickListener(this);
			break;
		case R.id.From_the_album:
			dialog.cancel();
			// The chooser is started right after the permission request without waiting for its
			// outcome; the result returns with IMAGE_CODE.
			PermissionUtils.requestStoragePermission(this);
			Intent intent = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType(IMAGE_TYPE);
			this.startActivityForResult(Intent.createChooser(intent, "Pick any photo"), IMAGE_CODE);
			break;
		case R.id.Take_picture:
			dialog.cancel();
			try {
				// The camera writes to takePhoto.jpg, which the CAMERA_REQUEST branch of
				// onActivityResult reads back.
				File picFile = new File(path_sd + "/" + file_name + "/"+"takePhoto.jpg");
				PermissionUtils.startActionCapture(AboutMeActivity.this, picFile, CAMERA_REQUEST);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			break;
		case R.id.Cancel:
			dialog.cancel();
			break;
		case R.id.layout_top_left:
			finish();
			break;
		case R.id.right_part:
			// Empty name and names longer than 35 characters are rejected with a toast; with no
			// current user the tap does nothing.
			if (TextUtils.isEmpty(mNickName.getText().toString())) {
				Toast.makeText(this, R.string.Pleaseinputfullname, Toast.LENGTH_LONG).show();
				return;
			}
			if (mNickName.getText().toString().length()>35) {
				Toast.makeText(this, R.string.Usernamecantexceed20characters, Toast.LENGTH_LONG).show();
				return;
			}
			if (Content.currUser == null) {
				return;
			}
			// onError posts message 0, whose handling in handleMsg also hides this indicator.
			showLoad();
			((MSmartUserManager) MSmartSDK.getInstance().getSDKManager("userManager")).modifyUserInfo(mNickName.getText().toString(), true, "", "", "", "", new MSmartCallback() {

				@Override
				public void onError(MSmartErrorMessage error) {
					UIHandler.obtainMessage(0, StringUtils.errorCodeToString(error.getSubErrorCode())).sendToTarget();

				}

				@Override
				public void onComplete() {
					hideLoad();
					// The cached user info, if any, and the "username" preference are updated
					// before the screen closes.
					if (Content.userInfo != null) {
						Content.userInfo.setNickName(mNickName.getText().toString());
					}
					String string = getResources().getString(R.string.UpdateSuccess);
					// The toast goes through handleMsg with what 0; the activity then closes
					// without waiting for it.
					UIHandler.obtainMessage(0, string).sendToTarget();
					SharedPreferencesTool.put(AboutMeActivity.this, "username",

							mNickName.getText().toString());
					AboutMeActivity.this.finish();
				}
			});
			break;
		case R.id.update_nickname:
			navigate(ChangeNickNameActivity.class);
			break;
		default:
			break;
		}

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {  
		super.onActivityResult(requestCode, resultCode, intent);
		// Cancelled or failed picks and captures are ignored.
		if (resultCode != RESULT_OK)   //此处的 RESULT_OK 是系统自定义得一个常量
		{   
			return;   
		}   
		ContentResolver resolver = getContentResolver(); 

		if (requestCode == IMAGE_CODE) 
		{ 
			Log.d("June", "IMAGE_CODE");   
			try 
			{           
				//获得图片的uri   
				Uri originalUri = intent.getData();  
				// Queries the DATA column to turn the content Uri into a file path that
				// BitmapFactory can decode.
				Cursor cursor = MediaStore.Images.Media.query(resolver, originalUri,  new String[] {MediaStore.Images.Media.DATA}); 
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				
				cursor.moveToFirst();
				//根据索引值获取图片路径   
				path = cursor.getString(column_index);
				Log.d("June", "path1="+path);  
				BitmapFactory.Options options = new BitmapFactory.Options();   
				//当inJustDecodeBounds 设为 true的时候不加载图片仅获取图片的尺寸
				options.inJustDecodeBounds = true;//调用decodeFile仅仅可以得到Bitmap的宽和高
				// With inJustDecodeBounds set, only the size is filled in and bm is null here.
				bm = BitmapFactory.decodeFile(path, options);
				int height = options.outHeight;     //获得高度 
				int width = options.outWidth;      //获得宽度 
				// Integer division gives the shrink factor per side, e.g. 3264x2448 gives 10 and
				// 10; the decoder rounds 10 down to the power of two 8, giving about 408x306.
				// Images smaller than 320x240 give 0, which BitmapFactory treats as 1.
				int widthScale = width/320;      //设置宽度比例
				int heightScale = height/240;     //设置高度比例
				// Taking the larger factor shrinks the image enough on both sides.
				if(widthScale>heightScale)     //选择合适的比例
				{
					options.inSampleSize = widthScale;
				}
				else
				{
					options.inSampleSize = heightScale;
				}

				//重新置为 false，否则返回的Bitmap为null   
				options.inJustDecodeBounds = false;    //当inJustDecodeBounds 设为 false的时候进行图片的加载
				bm = BitmapFactory.decodeFile(path, options);     //进行加载所获取的图片
				//显示照片   
				user_photo.setImageBitmap(bm);

				// Any earlier test2.jpg is removed before the new copy is written.
				File test2 = new File(path_sd+ "/" + file_name + "/"+ "test2.jpg");
				if(test2.isFile() && test2.exists()){
					test2.delete();
				}
				// The compressed bytes in test2.jpg are what gets uploaded, not the picked file
				// itself.
				ImageUtils.saveImage(path_sd+ "/" + file_name + "/"+ "test2.jpg", ImageUtils.compressImage2Bytes(bm));

				// Both upload callbacks hide this indicator.
				showLoad();
				MSmartUserManager userManager = (MSmartUserManager) MSmartSDK.getInstance().getSDKManager("userManager");

				userManager.uploadUserProfilePhoto(path_sd + "/" + file_name + "/" + "test2.jpg", new MSmartDataCallback<Bundle>() {
					@Override
					public void onError(MSmartErrorMessage msmartErrorMessage) {
						hideLoad();
						Toast.makeText(getApplicationContext(),
								StringUtils.errorCodeToString(msmartErrorMessage.getSubErrorCode()), Toast.LENGTH_LONG)
								.show();
						// On failure the picture saved by an earlier successful upload, found
						// under the key email + "_photo", is shown again in place of the new one.
						String email = SharedPreferencesTool.getStringBySharedPreferences(AboutMeActivity.this, "userLogin", "0");
						String saveImagePath2 = SharedPreferencesTool.getStringBySharedPreferences(AboutMeActivity.this, email+ "_photo", "0");
						if (!saveImagePath2.equals("")) {
							Uri uri = Uri.parse(saveImagePath2);
							user_photo.setImageURI(uri);
						}

					}

					@Override
					public void onComplete(Bundle data) {
						// Logs every key the upload returned.
						for (String key : data.keySet()) {
							Log.i("JUNE", "Key=" + key + ", content=" + data.getString(key));
						}
						// Caching the returned URL lets onResume load it with Glide on the next
						// visit.
						String profilePicUrl = data.getString("profilePicUrl");
                        if (Content.userInfo != null) {
                            Content.userInfo.setProfilePicUrl(profilePicUrl);
                        }
						hideLoad();
						// test.jpg holds the uncompressed bytes of bm and is the copy the error
						// path restores.
						File file = new File(path_sd + "/" + file_name + "/" + "test.jpg");
						if (file.isFile() && file.exists()) {
							file.delete();
						}
						try {
							ImageUtils.saveImage(path_sd + "/" + file_name + "/" + "test.jpg",
									ImageUtils.bitmap2Bytes(bm));
						} catch (IOException e) {
							e.printStackTrace();
						}
						String email = SharedPreferencesTool.getStringBySharedPreferences(AboutMeActivity.this, "userLogin", "0");
						// The key is built from the stored login, so each account keeps its own
						// saved photo path.
						SharedPreferencesTool.saveStringBySharedPreferences(AboutMeActivity.this, email+ "_photo", path_sd + "/" + file_name + "/" + "test.jpg");
					}
				});

			}    
			catch (Exception e)    
			{       
				// Any failure in this branch is only printed; the loading indicator stays visible
				// if showLoad already ran.
				e.printStackTrace();   
			}          
		} 
		else if(requestCode == CAMERA_REQUEST)
		{
				// Same two-pass scaling as the gallery branch, applied to the file the camera
				// wrote.
				BitmapFactory.Options options = new BitmapFactory.Options();
				//当inJustDecodeBounds 设为 true的时候不加载图片仅获取图片的尺寸
				options.inJustDecodeBounds = true;         //调用decodeFile仅仅可以得到Bitmap的宽和高
				bm = BitmapFactory.decodeFile(path_sd+"/"+file_name+"/"+"takePhoto.jpg",options);

				int height = options.outHeight;      //获得高度
				int width = options.outWidth;        //获得宽度
				int widthScale = width/320;        //设置宽度比例
				int heightScale = height/240;      //设置高度比例
				if(widthScale>heightScale)        //选择合适的比例
				{
					options.inSampleSize = widthScale;
				}
				else
				{
					options.inSampleSize = heightScale;  //这里的Options对象可供用户加载图片时进行控制，例如根据比例加载图片
				}

				//重新置为 false，否则返回的Bitmap为null
				options.inJustDecodeBounds = false;         //当inJustDecodeBounds 设为 false的时候进行图片的加载
				bm = BitmapFactory.decodeFile(path_sd+"/"+file_name+"/"+"takePhoto.jpg",options);   //进行加载所获取的图片
				//显示照片
				user_photo.setImageBitmap(bm);
				try {
					File test2 = new File(path_sd+ "/" + file_name + "/"+ "test2.jpg");
					if(test2.isFile() && test2.exists()){
						test2.delete();
					}
					ImageUtils.saveImage(path_sd+ "/" + file_name + "/"+ "test2.jpg", ImageUtils.compressImage2Bytes(bm));
					showLoad();
					MSmartUserManager userManager = (MSmartUserManager) MSmartSDK.getInstance().getSDKManager("userManager");

					// Same callbacks as the gallery branch: failure restores the saved picture,
					// success caches the URL and rewrites test.jpg.
					userManager.uploadUserProfilePhoto(path_sd + "/" + file_name + "/" + "test2.jpg", new MSmartDataCallback<Bundle>() {
						@Override
						public void onError(MSmartErrorMessage msmartErrorMessage) {
							hideLoad();
							Toast.makeText(getApplicationContext(),
									StringUtils.errorCodeToString(msmartErrorMessage.getSubErrorCode()), Toast.LENGTH_LONG)
									.show();
							String email = SharedPreferencesTool.getStringBySharedPreferences(AboutMeActivity.this, "userLogin", "0");
							String saveImagePath2 = SharedPreferencesTool.getStringBySharedPreferences(AboutMeActivity.this, email+ "_photo", "0");
							if (!saveImagePath2.equals("")) {
								Uri uri = Uri.parse(saveImagePath2);
								user_photo.setImageURI(uri);
							}

						}

						@Override
						public void onComplete(Bundle data) {
							for (String key : data.keySet()) {
								Log.i("JUNE", "Key=" + key + ", content=" + data.getString(key));
							}
                            String profilePicUrl = data.getString("profilePicUrl");
                            if (Content.userInfo != null) {
                                Content.userInfo.setProfilePicUrl(profilePicUrl);
                            }
							hideLoad();
							File file = new File(path_sd + "/" + file_name + "/" + "test.jpg");
							if (file.isFile() && file.exists()) {
								file.delete();
							}
							try {
								ImageUtils.saveImage(path_sd + "/" + file_name + "/" + "test.jpg",
										ImageUtils.bitmap2Bytes(bm));
							} catch (IOException e) {
								e.printStackTrace();
							}
							String email = SharedPreferencesTool.getStringBySharedPreferences(AboutMeActivity.this, "userLogin", "0");
							SharedPreferencesTool.saveStringBySharedPreferences(AboutMeActivity.this, email+ "_photo", path_sd + "/" + file_name + "/" + "test.jpg");
						}
					});
				} catch (IOException e1) {
					// Only IOException is caught here; other exceptions propagate out of
					// onActivityResult.
					e1.printStackTrace();
				}
			}
	} 

	/**
	 * Downloads an image with a 5 second connect timeout, creates the photoName directory if
	 * missing, and saves the decoded image to photoName + photoName2; every failure is thrown to
	 * the caller.
	 */
	public void downloadphoto(String photoPath , String photoName , String photoName2) throws Exception{
		Log.d("June", "download...");
		//获取URL
		URL url = new URL(photoPath);
		//获得连接
		URLConnection connection = url.openConnection();
		//设置超时为5秒
		connection.setConnectTimeout(5000);
		//获得输入流
		InputStream inputStream = connection.getInputStream();
		File file = new File(photoName);
		if(!file.exists())        //如果文件夹不存在，则自动创建该文件夹
		{
			// The output path is a plain concatenation, so photoName needs a trailing separator,
			// e.g. "dir/" + "a.jpg".
			file.mkdirs() ;
		}
		//获得图片
		Bitmap bm = BitmapFactory.decodeStream(inputStream);
		inputStream.close();
		ImageUtils.saveImage(photoName+photoName2, ImageUtils.bitmap2Bytes(bm));
		Log.d("June", "ok");
	}


}
