/*
 * Shows a share poster and QR code fetched for the logged-in user, and lets a long press save the
 * rlSave area as a JPEG. getUrl loads both images during init. A long press opens DownPicDialog,
 * whose save action either captures at once or requests storage permissions, and
 * onRequestPermissionsResult resumes the capture under request code 1. getPic draws rlSave into a
 * bitmap and writes it to the erweima16 folder on external storage, asks the media scanner to
 * index it, and shows a toast only when saveImageToGallery returns 2.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.dialog.DownPicDialog;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.image.ImageLoaderPresenter;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.ToastUtils;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.model.ShareBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CarPartnerActivity extends ToolBarActivity {

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    private String url;
    private boolean isClick;
    /**
     * Built on the first long press and reused; its save callback runs downImage and then
     * dismisses it.
     */
    private DownPicDialog downDialog;

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("成为远航伙伴");
        getUrl();
        // Returning true consumes the long press, so no ordinary click fires afterwards.
        rlSave.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                initDialog();
                return true;
            }
        });
    }

    private void initDialog() {
        if (downDialog == null) {
            downDialog = new DownPicDialog(this, R.style.dialog);
            downDialog.setCommitClickListener(new DownPicDialog.CommitClickListener() {
                @Override
                public void save() {
                    downImage();
                    downDialog.dismiss();
                }
            });
        }
        downDialog.show();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_partner;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }

    @Override
    public <T> void success(T result, int tag) {

    }

    @Override
    public <T> void failure(int tag) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 matches both request calls in downImage. The grant for the first
        // permission in that request, READ_EXTERNAL_STORAGE, decides whether the capture runs.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                       // Any exception from capturing or saving is caught here and reported with a
                       // toast.
                       getPic();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "保存异常", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请先开启读写权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }


    private void downImage() {
        try {
            // Read and write storage must both be granted already for an immediate save; otherwise
            // both are requested together.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                getPic();
            } else {
                // On API 23 and above the activity's own requestPermissions is called; below that
                // ActivityCompat handles the request.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getPic() {
        Bitmap bitmap = captureScreenforRecord();
        if (bitmap != null) {
            // saveImageToGallery returns 2 on success and -1 on failure, and only 2 shows a toast.
            int flag = saveImageToGallery(bitmap);
            if (flag == 2) {
                ToastUtils.showToastForText(this, "图片保存成功");
            }

        }
    }

    /**
     * Writes the bitmap as a full-quality JPEG named from the current time. For example, a save at
     * 14:05:09 gets a name ending in _14-05-09.jpg, and two saves in the same second use the same
     * name, so the second overwrites the first.
     */
    public int saveImageToGallery(Bitmap bmp) {
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File appDir = new File(storePath, "erweima16");
        // The result of mkdirs is not checked; if the folder is missing, opening the stream fails
        // and -1 is returned.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        long timeStamp = System.currentTimeMillis();
        String sd = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date(timeStamp));
        String fileName = sd + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // The scan broadcast makes the new file show up in gallery apps.
            sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path, including after the success return.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return -1;
    }


    private Bitmap captureScreenforRecord() {
        // The bitmap takes rlSave's current size, so rlSave must already be laid out; createBitmap
        // rejects a zero width or height.
        Bitmap ret = Bitmap.createBitmap(rlSave.getWidth(),
                rlSave.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(ret);
        Drawable bgDrawable = rlSave.getBackground();
        // A new ARGB_8888 bitmap is transparent, and JPEG stores transparent pixels as black, so
        // the background or plain white is painted first.
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        rlSave.draw(canvas);
        return ret;
    }

    private void getUrl() {
        // Without a logged-in user no request is made and both images stay empty.
        if (MyApplication.getApplication().user != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
            HttpRequestPresenter.getInstance().postForFrom("https://api.app.example/user/share", param, new ModelCallback<ResponseData<ShareBean>>() {
                @Override
                public void onSuccess(ResponseData<ShareBean> data) {
                    // The poster goes to ivPic and the QR code to ivErweima, both loaded from URLs
                    // in the response.
                    ImageLoaderPresenter.getInstance().displayImage(CarPartnerActivity.this, data.getData().getPoster_url(), ivPic);
                    ImageLoaderPresenter.getInstance().displayImage(CarPartnerActivity.this, data.getData().getQrcode_url(), ivErweima);
                }

                @Override
                public void onFailure(int code, Throwable t) {
                    // A failed request is only logged; the user sees nothing.
                    Log.e("CarPartnerActivity", t.getMessage() + "出错");
                }
            });
        }

    }
}
