/*
 * Shows the user's stored profile and lets each row be edited, including the avatar picture.
 * exInitView fills the views from preferences. Each row launches an editing screen under its own
 * request code, and onActivityResult writes the returned "content" into the matching view. For the
 * avatar, chosepic starts the camera or the album with CROP, and the CROP result passes a URI to
 * cropImage. The CROP_PICTURE result then shows the crop and calls uploadFile, whose thread
 * reports to handler. fileName and filePath are shared by all these steps, and uploading needs
 * both set.
 */
package com.cyrozo.loopers.ui.chouti;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import org.apache.commons.lang3.StringUtils;
import com.example.library.utils.Ex;
import com.example.library.utils.ImageLoaderUtil;
import com.example.library.utils.UIHelper;
import com.example.library.widget.ActionSheetDialog;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.util.ImageTools;
import com.cyrozo.loopers.util.UploadFileToPhp;
import com.cyrozo.loopers.widget.TitleBar;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

/**
 * 作用描述:用户信息
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.pub_title)
    TitleBar pubTitle;
    @Bind(R.id.img_myhead)
    ImageView imgMyhead;
    @Bind(R.id.tv_name1)
    TextView tvName1;
    @Bind(R.id.tv_name2)
    TextView tvName2;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_diqu)
    TextView tvDiqu;
    @Bind(R.id.rl_name)
    RelativeLayout rlName;
    @Bind(R.id.rl_sex)
    RelativeLayout rlSex;
    @Bind(R.id.rl_diqu)
    RelativeLayout rlDiqu;
    @Bind(R.id.mailbox)
    RelativeLayout mailbox;
    @Bind(R.id.mail_address)
    TextView mail_address;
    @Bind(R.id.update_pw)
    RelativeLayout update_pw;
    @Bind(R.id.card_brand)
    RelativeLayout card_brand;

    /**
     * Request codes that onActivityResult matches against; each value must differ from the others,
     * or two screens' results would fall into the same case.
     */
    private static final int TAKE_PICTURE = 0;
    private static final int CHOOSE_PICTURE = 1;
    private static final int CROP = 2;
    private static final int CROP_PICTURE = 3;
    private static final int NAME = 4;
    private static final int SEX = 5;
    private static final int DIQU = 6;
    private static final int MAIL = 7;
    private static final int CARD_BRAND = 8;

    private static String type_img; // 1表示拍照   2表示相册
    /**
     * This field is static and therefore shared by every instance; the camera option sets it to
     * CROP just before launching.
     */
    private static int REQUEST_CODE; //请求码
    private static String IMG_name;

    /**
     * Set by the camera option or by the CROP result; filePath then by the CROP_PICTURE result.
     * Nothing is shown or uploaded unless both fields are non-empty.
     */
    private String fileName = "";
    /**
     * The camera option also sets this to its output file, and CROP sets it from the chosen URI.
     * uploadFile reads it on a background thread, and handler decodes it again after a successful
     * upload.
     */
    private String filePath = "";
    private String actionUrl = "https://203.0.113.10/loopers/server/bin/customer/cs_upload.php";


    @Override
    protected void exInitBundle() {
        super.exInitBundle();

    }

    @Override
    protected int exInitLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        pubTitle.setBack("", true);   //是否显示返回键
        pubTitle.setTitle("用户信息", true);
        rlName.setOnClickListener(this);
        rlSex.setOnClickListener(this);
        rlDiqu.setOnClickListener(this);
        imgMyhead.setOnClickListener(this);
        mailbox.setOnClickListener(this);
        update_pw.setOnClickListener(this);
        card_brand.setOnClickListener(this);

        // Both name views show the same stored user_name, and the NAME result later updates both
        // together.
        tvName1.setText(Ex.Perference(mActivity).getString("user_name"));
        tvName2.setText(Ex.Perference(mActivity).getString("user_name"));
        tvSex.setText(Ex.Perference(mActivity).getString("user_sex"));
        tvDiqu.setText(Ex.Perference(mActivity).getString("user_area"));
        mail_address.setText(Ex.Perference(mActivity).getString("user_email"));
        // The tag records which user_image URL the view was asked to show. The image is loaded only
        // when that URL is non-empty.
        imgMyhead.setTag(Ex.Perference(mActivity).getString("user_image"));
        // The tag was just set to this same value, so the image loads only when the stored URL is
        // non-null and non-empty. The arguments 8 and 2 are passed through unchanged.
        if (imgMyhead.getTag() != null && imgMyhead.getTag().equals(Ex.Perference(mActivity).getString("user_image")) && !StringUtils.isEmpty(Ex.Perference(mActivity).getString("user_image"))) {
            ImageLoaderUtil.displayImageByUrl(imgMyhead, Ex.Perference(mActivity).getString("user_image"), 8, 2);
        }
    }

    @Override
    protected void exInitAfter() {
        super.exInitAfter();

    }

    @Override
    public void onClick(View v) {
        // The intent is built on every click but used only by the four plain edit rows, each of
        // which sends a "title" extra naming the field to edit.
        Intent intent = new Intent(UserInfoActivity.this, UpdateInfoActivity.class);
        switch (v.getId()) {
            case R.id.img_myhead:
                chosepic();
                break;
            case R.id.rl_name:
                intent.putExtra("title", "用户名");
                startActivityForResult(intent, NAME);
                break;
            case R.id.rl_sex:
                intent.putExtra("title", "性别");
                startActivityForResult(intent, SEX);
                break;
            case R.id.rl_diqu:
                intent.putExtra("title", "地区");
                startActivityForResult(intent, DIQU);
                break;
            case R.id.mailbox:
                intent.putExtra("title", "邮箱");
                startActivityForResult(intent, MAIL);
                break;
            case R.id.update_pw:
                // This screen is started without a result code, so nothing on this screen changes
                // when it returns.
                Intent intent2 = new Intent(mActivity, YanZhengSecurityActivity.class);
                intent2.putExtra("type", "1");
                startActivity(intent2);
                break;
            case R.id.card_brand:
                // The car-plate row opens its own editing screen rather than the shared one.
                Intent intent3 = new Intent(UserInfoActivity.this, UpdateCarbrandActivity.class);
                intent3.putExtra("title", "车牌");
                startActivityForResult(intent3, CARD_BRAND);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave every field unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The editing screens return the new value in the "content" extra; data must be
                // non-null here, or getStringExtra throws.
                case NAME:
                    tvName1.setText(data.getStringExtra("content"));
                    tvName2.setText(data.getStringExtra("content"));
                    break;
                case SEX:
                    tvSex.setText(data.getStringExtra("content"));
                    break;
                case DIQU:
                    tvDiqu.setText(data.getStringExtra("content"));
                    break;
                case MAIL:
                    mail_address.setText(data.getStringExtra("content"));
                    break;
                // 拍照之后
                case TAKE_PICTURE: {
                    //对头像进行缩放、保存，上传到服务器。
                    //取得 sd卡图片路径做显示
                    Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/image.jpg");
                    // 对图片进行尺寸压缩
                    Bitmap newBitmap = ImageTools.imageZoom(bitmap, 1.0);
                    bitmap.recycle();
                    // 保存到临时文件夹..
                    ImageTools.savePhotoToSDCard(newBitmap, Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis()));
                    // Unless the camera option has already set both names, the picture is saved
                    // but neither shown nor uploaded.
                    if (StringUtils.isNotEmpty(fileName) && StringUtils.isNotEmpty(filePath)) {
                        UIHelper.showProgressDialog(mActivity, "", getString(R.string.loading));
                        //上传图片
                        uploadFile();
                        BitmapDrawable bmp = new BitmapDrawable(ImageTools.toRoundCorner(newBitmap, 20));
                        imgMyhead.setBackgroundDrawable(bmp);
                    }
                    break;
                }
                // 选择图片之后
                case CHOOSE_PICTURE: {
                    // This path only shows the rounded picture. It does not set fileName or
                    // filePath, and it does not upload anything.
                    ContentResolver resolver = getContentResolver();
                    //照片的原始资源地址
                    Uri originalUri = data.getData();
                    try {
                        //使用ContentProvider通过URI获取原始图片
                        Bitmap photo = MediaStore.Images.Media.getBitmap(resolver, originalUri);
                        if (photo != null) {
                            //为防止原始图片过大导致内存溢出，这里先缩小原图显示，然后释放原始Bitmap占用的内存
                            Bitmap smallBitmap = ImageTools.imageZoom(photo, 1.0);
                            //释放原始图片占用的内存，防止out of memory异常发生
                            photo.recycle();
                            BitmapDrawable bmp = new BitmapDrawable(ImageTools.toRoundCorner(smallBitmap, 20));
                            imgMyhead.setBackgroundDrawable(bmp);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case CROP: {
                    // 取得拍照或相册选中的图片，再进行裁剪
                    Uri uri = null;
                    // A null intent, or one without a URI, means the camera wrote its photo to the
                    // EXTRA_OUTPUT file. Otherwise the intent carries the album choice's URI.
                    if (data != null && data.getData() != null) {
                        uri = data.getData();
                        System.out.println("Data");
                        String ifpath = data.getData().getPath();
                        // A last path segment with a dot is taken as a real file path, for example
                        // "/sdcard/DCIM/a.jpg" gives "a.jpg". A bare id such as ".../media/42"
                        // gives "42" and is resolved through the "_data" column; without one, the
                        // crop is named as a camera picture is.
                        String reulut = ifpath.substring(ifpath.lastIndexOf("/") + 1);
                        if (reulut.contains(".")) {
                            filePath = data.getData().getPath();
                        } else {
                            Uri uriVideo = data.getData();
                            String path = null;

                            // The query asks the provider for the URI's row. moveToNext moves onto
                            // the first row, and the column check covers providers that expose no
                            // "_data" column.
                            Cursor cursor = this.getContentResolver().query(uriVideo, null, null, null, null);

                            if (cursor != null && cursor.moveToNext() && cursor.getColumnIndex("_data") >= 0) {
                                path = cursor.getString(cursor.getColumnIndex("_data"));
                            }
                            // The cursor is closed whether or not a path was found.
                            if (cursor != null) {
                                cursor.close();
                            }
                            filePath = path != null ? path : System.currentTimeMillis() + ".jpg";
                        }
                        // Takes the part after the last '/', so "/storage/x/b.png" gives "b.png".
                        // A fallback such as "1700.jpg" has no '/'; lastIndexOf then returns -1
                        // and substring(0) keeps the whole name.
                        fileName = filePath.substring(filePath.lastIndexOf("/")+1);
                    } else {
                        System.out.println("File");
                        // This branch reads the name the camera option stored before launching.
                        // Unlike fileName, the stored name outlives this activity instance.
                        SharedPreferences preferences = getSharedPreferences(
                                "temp", Context.MODE_PRIVATE);
                        //获取图片名称
                        String tempName = preferences.getString("tempName", "");
                        uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), tempName));
                    }
                    // The crop is requested as a 200 by 200 square, and its result comes back
                    // under CROP_PICTURE.
                    cropImage(uri, 200, 200, CROP_PICTURE);
                    break;
                }
                case CROP_PICTURE: {

                    Bitmap photo = null;
                    // getData can be null when the crop tool returns only a bitmap; in that case
                    // the "data" extra below is used.
                    Uri photoUri = data.getData();
                    if (photoUri != null) {
                        // The returned URI is decoded as a file first, and that file is uploaded.
                        // The "data" extra is the fallback, since cropImage asks for return-data.
                        filePath = photoUri.getPath();
                        photo = BitmapFactory.decodeFile(photoUri.getPath());
                    }
                    // The extra is used when there was no URI, or when the file at that URI could
                    // not be decoded.
                    if (photo == null) {
                        Bundle extra = data.getExtras();
                        if (extra != null) {
                            photo = (Bitmap) extra.get("data");
                            try {
                                // The returned bitmap is written to a file of the app's own (not over
                                // the chosen picture) so that uploadFile sends the cropped image.
                                filePath = new File(getCacheDir(), fileName).getPath();
                                // fileName is whatever CROP or the camera option set earlier. If
                                // writing fails, only the stack trace is printed, and filePath
                                // still points at the cache path.
                                WriteBitmapToSdCard(filePath, fileName, photo);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Both names must be set before the crop is shown and uploaded. The crop goes
                    // in as the background at once, and a successful upload sets the decoded file
                    // as the image on top of it.
                    if (StringUtils.isNotEmpty(fileName) && StringUtils.isNotEmpty(filePath)) {
                        BitmapDrawable bmp = new BitmapDrawable(ImageTools.toRoundCorner(photo, 20));
                        imgMyhead.setBackgroundDrawable(bmp);
                        UIHelper.showProgressDialog(mActivity, "", getString(R.string.loading));
                        //上传图片
                        uploadFile();

                    }
                    break;
                }
            }
        }
    }

    /**
     * Both sheet items launch with CROP, so both results arrive in the same case. The camera item
     * writes to a timestamped file on external storage, records its name in the "temp"
     * preferences, and sets fileName and filePath first. The album item only sets type_img and
     * launches.
     */
    public void chosepic() {
        new ActionSheetDialog(mActivity).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                type_img = "1";
                                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                REQUEST_CODE = CROP;
                                //获取 SharedPreferences 对象
                                Context ctx = UserInfoActivity.this;
                                SharedPreferences sp = ctx.getSharedPreferences("temp", Context.MODE_PRIVATE);
                                // 删除掉旧的
                                ImageTools.deletePhotoAtPathAndName(Environment.getExternalStorageDirectory().getAbsolutePath(), sp.getString("tempName", ""));
                                // 跳转到调用系统相机
                                fileName = System.currentTimeMillis() + ".jpg";
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("tempName", fileName);
                                // commit writes synchronously, so the name is stored before the
                                // camera starts.
                                editor.commit();

                                Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
                                // filePath is the same file that the camera is told to write
                                // through EXTRA_OUTPUT.
                                filePath = imageUri.getPath();
                                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                startActivityForResult(openCameraIntent, REQUEST_CODE);
                            }
                        })
                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            // This field is declared inside the listener and shadows the static
                            // REQUEST_CODE, so the album option leaves the static field unchanged.
                            int REQUEST_CODE;

                            @Override
                            public void onClick(int which) {
                                type_img = "2";
                                Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                                REQUEST_CODE = CROP;
                                // Asks for any image type from external media; the CROP case reads
                                // the chosen URI from the returned intent.
                                openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(openAlbumIntent, REQUEST_CODE);
                            }
                        }).show();

    }


    //裁剪拍照图片
    public void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
        // Uses the system crop action with a 1:1 aspect ratio and an output of outputX by outputY,
        // so 200 and 200 give a 200 by 200 JPEG. "return-data" asks for the bitmap in the "data"
        // extra, which CROP_PICTURE falls back to.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Encodes the bitmap as a JPEG at quality 80 into path. The immediate parent directory is
     * created only when the storage check passes, and mkdir makes one level only. An IOException
     * from opening or writing the file reaches the caller.
     */
    public void WriteBitmapToSdCard(String path, String fileName, Bitmap mBitmap)
            throws IOException {
        if (ImageTools.checkSDCardAvailable()) {
            File dirFile = new File(path).getParentFile();
            if (!dirFile.exists()) {
                dirFile.mkdir();
            }
        }
        File myCaptureFile = new File(path);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(
                myCaptureFile));
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
    }

    /**
     * 上传图片处理
     */
    private void uploadFile() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                File newImage = new File(filePath);
                try {
                    String str = UploadFileToPhp.uploadFile(newImage, fileName);
                    Ex.Log().d("上传图片的结果===========" + str);
                    JSONObject json = new JSONObject(str);
                    if (json.optInt("error_code") == 0) {
                        Ex.Log().d("上传图片的结果======11111111111111111====");
                        Message msg = handler.obtainMessage();
                        msg.what = 100;
                        handler.sendMessage(msg);
                        // The returned URL is stored as user_image, which exInitView loads the
                        // next time this screen opens.
                        Ex.Perference(mActivity).putString("user_image", json.optString("upload_url"));
                    } else {
                        Ex.Log().d("上传图片的结果=======2222222222222222222====");
                        Message msg = handler.obtainMessage();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(0);
                }

            }
        });
        thread.start();
    }

    /**
     * The Handler is created in a field initializer on the main thread and bound to that thread's
     * looper, so handleMessage may touch views. It dismisses the progress dialog in both outcomes.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    UIHelper.dismissProgressDialog();
                    Ex.Toast(mActivity).show("头像修改成功");
                    // Decodes filePath again and rounds it with radius 20, so the shown image is
                    // the file that was uploaded.
                    Bitmap bbb = ImageTools.toRoundCorner(BitmapFactory.decodeFile(filePath, null), 20);
                    imgMyhead.setImageBitmap(bbb);
                    Ex.Log().d("22222222222222222222");
                    break;
                case 0:
                    Ex.Log().d("333333333333333333333");
                    Ex.Toast(mActivity).show("头像修改失败");
                    UIHelper.dismissProgressDialog();
                    break;
            }
        }
    };

}
