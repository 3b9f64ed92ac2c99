package com.cyrozo.loopers.ui.chouti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.ui.main.MainActivity;
import com.example.library.utils.Ex;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    @Rule
    public TestServer server = new TestServer();

    /** The system media provider's part: a file handed to the camera gets a content URI (targetSdk < 30). */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static so that the provider instance the framework creates and the test read the same
         * value. It holds the argument of the latest call().
         */
        static String scanned;

        @Override public Bundle call(String method, String arg, Bundle extras) {
            // Records the argument and, for any method name, returns a bundle whose EXTRA_STREAM
            // is the same fixed content URI.
            scanned = arg;
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        /**
         * Returns the same one-row cursor whatever URI, projection or selection is asked for, so
         * every image lookup finds an entry but never a file path.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { // a row without _data
            MatrixCursor row = new MatrixCursor(new String[]{"_id"});
            row.addRow(new Object[]{1});
            return row;
        }
        /**
         * The remaining operations do nothing: there is no type, no insert, and nothing is deleted
         * or updated.
         */
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The head picture's sheet: 0 拍照, 1 相册; answers the picker with the given result, then the crop with a 200x200 picture. */
    private static void pickAndCrop(UserInfoActivity info, int item, Intent picked) {
        // The first started-for-result intent is taken as the picker and the second as the crop,
        // so both must be started in that order. If picking does not lead to a crop request, crop
        // is null and the call throws.
        info.findViewById(R.id.img_myhead).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(com.example.library.R.id.lLayout_content)).getChildAt(item).performClick();
        // Feeds the given intent back to the picker request, as the system would on the user's
        // choice.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void theAlbumPictureStaysWholeAndEveryPickerAnswerEndsInAMessage() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        server.loggedIn(ctx, "13800000012", "pw1234");
        // Registering under the media authority routes the screen's media calls to the provider
        // defined above.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // an album file: the crop is uploaded, the photo itself is left as it was
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/a.jpg");
        // The DCIM folder may not exist under the test's external storage, so it is created before
        // writing.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 400x400 JPEG at quality 90, so that the album path hands over an
            // actual image file.
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The original bytes are kept so the file can be compared after the crop and upload.
        byte[] before = Files.readAllBytes(photo.toPath());
        pickAndCrop(info, 1, new Intent().setData(Uri.fromFile(photo)));
        TestServer.waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Arrays.equals(before, Files.readAllBytes(photo.toPath())));
        // an album entry with no file path (no _data column) is cropped and uploaded too
        ShadowToast.reset();
        // Media id 7 is resolved through the provider's query, which has no _data column, so the
        // screen gets no file path for it.
        pickAndCrop(info, 1, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        TestServer.waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // a camera answering with an empty intent; the upload then finds no server and says so
        ShadowToast.reset();
        // Pointing NetTask at loopback port 1 makes the next upload fail to connect, so the
        // failure toast is expected.
        System.setProperty(NetTask.SERVER_SETTING, "http://127.0.0.1:1");
        // Item 0 is the camera, which answers with an intent that carries no data.
        pickAndCrop(info, 0, new Intent());
        TestServer.waitFor(() -> "头像修改失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(Activity a, int id) {
        // Reads the current text of the TextView with the given id.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileEditsTheNameAndAreaAndUploadsTheCameraPicture() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        server.loggedIn(ctx, "13800000011", "pw1234");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The name and email shown come from the profile the test server holds for this user.
        assertEquals("13800000011", text(info, R.id.tv_name2));
        assertEquals("a@b.cn", text(info, R.id.mail_address));

        // 用户名 opens its editor; the new name is saved, comes back and shows here and in the drawer
        info.findViewById(R.id.rl_name).performClick();
        // Consumes the editor request that the name row started, so its intent can both build the
        // editor and carry the result back.
        IntentForResult name = shadowOf(info).getNextStartedActivityForResult();
        UpdateInfoActivity namer = Robolectric.buildActivity(UpdateInfoActivity.class, name.intent).setup().get();
        ((EditText) namer.findViewById(R.id.et_input)).setText("小王");
        namer.findViewById(R.id.pub_tv_ext).performClick();
        TestServer.waitFor(namer::isFinishing);
        // Hands the editor's result code and intent back to the profile screen, which is how the
        // new name reaches tv_name1.
        shadowOf(info).receiveResult(name.intent, shadowOf(namer).getResultCode(), shadowOf(namer).getResultIntent());
        assertEquals("小王", text(info, R.id.tv_name1));
        assertEquals("小王", UpdateInfoActivityTest.profile(server, "13800000011").getString("user_name"));
        // A freshly built main screen shows the new name in its drawer. Its lifecycle is then run
        // through to destroy before the test moves on.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("小王", text(main.get(), R.id.tv_name));
        main.pause().stop().destroy();

        // 地区 opens its editor; the pick on the wheels is saved, comes back and shows
        info.findViewById(R.id.rl_diqu).performClick();
        IntentForResult diqu = shadowOf(info).getNextStartedActivityForResult();
        UpdateInfoActivity editor = Robolectric.buildActivity(UpdateInfoActivity.class, diqu.intent).setup().get();
        UpdateInfoActivityTest.dragUp(editor.findViewById(R.id.province), 1); // 天津, with its first city
        // One row down on the city wheel after Tianjin gives 河东区. The screen and the server both
        // show the two names joined by "--".
        UpdateInfoActivityTest.dragUp(editor.findViewById(R.id.city), 1);
        editor.findViewById(R.id.imgbtn_finish).performClick();
        TestServer.waitFor(editor::isFinishing);
        shadowOf(info).receiveResult(diqu.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("天津--河东区", text(info, R.id.tv_diqu));
        assertEquals("天津--河东区", UpdateInfoActivityTest.profile(server, "13800000011").getString("user_area"));

        // 拍照: the camera app fills the file it was given (the crop below replaces it) and answers without data
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // The head picture opens a dialog sheet whose first child is the camera item.
        info.findViewById(R.id.img_myhead).performClick();
        ViewGroup sheet = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(com.example.library.R.id.lLayout_content);
        sheet.getChildAt(0).performClick();
        IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        // The camera is asked for with the standard image-capture action.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The result is answered with no data intent, so the screen must rely on the file it
        // handed to the camera.
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // then the crop app on that file, answering with the 200x200 picture
        IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        // The crop's data path must equal the path the media provider recorded, so the crop runs
        // on the same file that was registered with the media store.
        assertEquals(MediaProvider.scanned, crop.intent.getData().getPath());
        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        // Both conditions are polled together, because the stored user_image becomes a URL under
        // the test server's /files/ only once the upload has returned.
        TestServer.waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast())
                && Ex.Perference(ctx).getString("user_image").startsWith(server.server.url() + "/files/"));

        // the profile shows the stored URL next time
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The head view's tag holds the URL it shows, so a new profile screen shows the URL saved
        // in the preferences.
        assertEquals(Ex.Perference(ctx).getString("user_image"), again.findViewById(R.id.img_myhead).getTag());
    }
}
