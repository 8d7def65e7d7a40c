/*
 * Lets a user write a review for an order, attach up to six photos, and submit it. The picture
 * grid is backed by the list field, which holds photo paths followed by a placeholder string for
 * the add tile. Camera, gallery and picker results are inserted at the front, and the placeholder
 * is dropped once six photos are present. On confirm, a background task resolves each photo to a
 * local file through Glide, upLoadPic sends those files in one multipart request, and push posts
 * the text with the returned image address. When photos are attached, the confirm button stays
 * unclickable until a step fails, the review is rejected, or the screen closes.
 */
package com.belvoro.waterplatform.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.adapter.EvaluationPushdapter;
import com.belvoro.waterplatform.bean.BaseBean;
import com.belvoro.waterplatform.bean.UploadImgBean;
import com.belvoro.waterplatform.event.MineEvent;
import com.belvoro.waterplatform.event.RefreshOrderEvent;
import com.belvoro.waterplatform.popupwindow.UploadPic;
import com.belvoro.waterplatform.utils.Glide.GlideUtil;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.OnItemClickListener;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.ToastUtils;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EvaluationPushActivity extends BaseActivity {

    @BindView(R.id.evaluationPushImg)
    ImageView evaluationPushImg;
    @BindView(R.id.evaluationPushConntent)
    EditText evaluationPushConntent;
    @BindView(R.id.evaluationPushRv)
    RecyclerView evaluationPushRv;
    @BindView(R.id.evaluationPush_confirm)
    TextView evaluationPushConfirm;

    EvaluationPushdapter evaluationPushdapter;
    UploadPic uploadPic;
    /**
     * Set from the intent in onCreate and sent unchanged as the order the review belongs to.
     */
    String orderId = "";
    /**
     * Stays empty when no photos are attached; otherwise it is set from the upload response before
     * push reads it.
     */
    String imgUrls = "";
    String goodsurl = "";

    /**
     * Photo paths in display order, with String.valueOf(R.mipmap.pic_add) as the add tile kept at
     * the end. For example, five photos plus the tile give six entries; one more photo makes
     * seven, equal to picSize + 1, so the last entry (the tile) is removed and six photos remain.
     */
    List<String> list = new ArrayList<>();
    /**
     * Maximum number of photos; the limits passed to the pickers add one to it to account for the
     * add tile.
     */
    int picSize = 6;

    private View.OnClickListener onDialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is dismissed before the chosen picker opens, whichever option was tapped.
            uploadPic.dismiss();
            switch (v.getId()) {
                case R.id.tv_pw_uploadPic_camera:
                    GalleryFinal.openCamera(0, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            // Each path is inserted at index 0, so new photos appear ahead of
                            // older ones and the add tile stays last.
                            for (PhotoInfo photoInfo : resultList) {
                                list.add(0, photoInfo.getPhotoPath());
                            }
                            // Reaching picSize + 1 entries means six photos plus the tile, so the
                            // last entry, the tile, is dropped and the add button disappears.
                            if (list.size() == picSize + 1) {
                                list.remove(list.size() - 1);
                            }
                            evaluationPushdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                        }
                    });
                    break;
                case R.id.tv_pw_uploadPic_picture:
                    // The selection limit is the room left. With three photos and the tile the
                    // list has 4 entries, so 6 + 1 - 4 = 3 more may be picked, which brings the
                    // list to seven and triggers the tile removal below.
                    GalleryFinal.openGalleryMuti(1, picSize + 1 - list.size(), new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            for (PhotoInfo photoInfo : resultList) {
                                // Each pick is inserted at the front in turn, so several gallery
                                // picks end up in the reverse of the order they were returned.
                                list.add(0, photoInfo.getPhotoPath());
                            }
                            if (list.size() == picSize + 1) {
                                list.remove(list.size() - 1);
                            }
                            evaluationPushdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Both extras are read without a default; goodsurl is appended to MyUrl.baseImg to load
        // the product thumbnail.
        orderId = getIntent().getStringExtra("orderId");
        goodsurl = getIntent().getStringExtra("goodsurl");
        GlideUtil.ShowImage(mContext, MyUrl.baseImg + goodsurl, evaluationPushImg);
        initView();

    }

    private void initView() {
        // The list starts as only the add tile, so a fresh screen shows one tile in a three-column
        // grid.
        list.clear();
        list.add(0,String.valueOf(R.mipmap.pic_add));
        evaluationPushdapter = new EvaluationPushdapter(mContext,list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        evaluationPushRv.setLayoutManager(gridLayoutManager);
        evaluationPushRv.setAdapter(evaluationPushdapter);

        // One listener serves both the add tile and each photo's delete button; the clicked child
        // view's id decides which branch runs.
        evaluationPushdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.defaultPic://item添加图片按钮
                        UtilBox.hintKeyboard(EvaluationPushActivity.this);
                        // The picker receives the total including the tile (7) and the current
                        // entry count so it can limit further choices. Its result comes back
                        // through onActivityResult under request code 102.
                        startActivityForResult(new Intent(mContext, UpLoadPicActivity.class)
                                .putExtra("total",picSize+1)
                                .putExtra("size", list.size()), 102);
                        break;
                    case R.id.deletePic://item删除图片按钮
                        UtilBox.hintKeyboard(EvaluationPushActivity.this);
                        // Removing a photo frees a slot, so a tile that was dropped at six photos
                        // is appended back at the end.
                        list.remove(position);
                        //list中的数据量已经改变，所有判断是否包含添加图片条目要对应改变
                        if (!list.get(list.size() - 1).equals(String.valueOf(R.mipmap.pic_add))) {
                            list.add(String.valueOf(R.mipmap.pic_add));
                        }
                        evaluationPushdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The extra is cast unchecked to a list of path strings and inserted ahead of
                    // the existing photos and the tile.
                    List<String> resultList = (List<String>) data.getSerializableExtra("resultList");
                    //addall一个参数，意思是从多少头部开始增量
                    list.addAll(0, resultList);
                    // This is the same trim as in the in-screen pickers: reaching seven entries
                    // removes the tile.
                    if (list.size() == picSize+1) {
                        list.remove(list.size() - 1);
                    }
                    evaluationPushdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_evaluation_push;
    }

    @Override
    public String setTitleText() {
        return "评价";
    }


    @OnClick(R.id.evaluationPush_confirm)
    public void onViewClicked() {
        // Only emptiness is checked here; push reads the field again when it builds its request.
        String conntent = evaluationPushConntent.getText().toString();
        if (TextUtils.isEmpty(conntent)) {
            ToastUtils.showToast(mContext, "请输入评价内容");
        } else {
            // A single entry can only be the add tile, because the tile is removed only when six
            // photos fill the list. The review is therefore sent with imgUrls still empty.
            if (list.size() == 1) {//如果只有添加按钮一项
                push();
            } else {//不只一项，i！=list.size()-1之前的条目

                // The whole list, tile included, is handed to the task, which skips the tile
                // itself.
                UtilBox.showDialog(mContext,"");
                //图片转file
                new GetImageCacheTask(this).execute(list);
                // Disabling the button blocks a second submit while the task and upload run; each
                // failure path in the chain re-enables it.
                evaluationPushConfirm.setClickable(false);
            }
        }

    }

    /**
     * Local file paths of the most recently resolved photos; filled in onPostExecute and read by
     * upLoadPic.
     */
    private List<String> filePaths = new ArrayList<>();

    /**
     * 异步加载Glide加载的图片
     */
    private class GetImageCacheTask extends AsyncTask<List<String>, Void, List<File>> {
        private final Context context;

        public GetImageCacheTask(Context context) {
            this.context = context;
        }

        /**
         * Runs off the main thread because downloadOnly(...).get() blocks until Glide has the
         * file. A path that fails to load gives a null result, so no photo is dropped unnoticed.
         */
        @Override
        protected List<File> doInBackground(List<String>... params) {

            //图片路径
            List<String> imgUrl = params[0];
            // This local list of files shadows the activity's list field; only imgUrl refers to
            // the photos here.
            List<File> list = new ArrayList<>();
            for (int i = 0; i < imgUrl.size(); i++) {
                //或者在ui中判断，不需要上传add按钮图片
                if (!imgUrl.get(i).equals(String.valueOf(R.mipmap.pic_add))) {
                    try {
                        // downloadOnly with SIZE_ORIGINAL fetches or reuses the full-size cached
                        // file, and get() waits for it on this worker thread.
                        list.add(Glide.with(context).load(imgUrl.get(i)).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get());
                    } catch (Exception e) {
                        // Returns at once without resolving the remaining photos.
                        return null;
                    }
                }

            }

            return list;
        }

        @Override
        protected void onPostExecute(List<File> result) {
            // Runs on the main thread. A null result or an empty file list falls through to the
            // failure handling below.
            if (result != null) {
                // Cleared first so a retried submit does not resend paths from an earlier attempt.
                filePaths.clear();
                for (int i = 0; i < result.size(); i++) {
                    String path = result.get(i).getPath();
                    filePaths.add(path);

                }
                if (filePaths.size()!=0) {
                    // The dialog stays up and the button stays disabled; the upload callbacks take
                    // over closing or re-enabling them.
                    upLoadPic(filePaths);
                    return;
                }
            }
            // A photo that could not be resolved stops the submit, so the button can be pressed
            // again.
            UtilBox.dismissDialog();
            evaluationPushConfirm.setClickable(true);
            ToastUtils.showToast(mContext, "图片加载失败");

        }
    }

    /**
     * Builds one multipart POST from filePaths, adding every file under the same part name "file".
     */
    private void upLoadPic(List<String> list) {
        // 创建表单请求构建器
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        for (int i = 0; i < filePaths.size(); i++) {
            // Files are named by position, so three photos are sent as file1.png, file2.png and
            // file3.png whatever their real format.
            postFormBuilder.addFile("file", "file" + (i + 1) + ".png", new File(filePaths.get(i)));
        }

        postFormBuilder.url(MyUrl.uploadFile).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.dismissDialog();
                UtilBox.showNetError(mContext);
                Log.e("上传图片 onError", "");
                evaluationPushConfirm.setClickable(true);
            }

            @Override
            public void onResponse(String response) {
                Log.e("上传图片 ", response);

                UploadImgBean bean = new Gson().fromJson(response, UploadImgBean.class);
                // resultCode 0 means success. The returned img string becomes imgUrls, and push
                // continues the chain with the dialog still showing.
                if (bean.getResultCode() == 0) {
                    imgUrls = bean.getData().getImg();
                    push();

                } else {
                    // On a rejected upload the dialog closes and the button becomes usable again,
                    // with no message shown.
                    UtilBox.dismissDialog();
                    evaluationPushConfirm.setClickable(true);

                }

            }
        });
    }

    /**
     * Sends the user, order, review text and image address. It is reached either directly from
     * onViewClicked or after a successful upload.
     */
    private void push() {
        HashMap<String, String> params = new HashMap<>();
        // The user id is read from shared preferences at send time.
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("orderId", orderId);
        params.put("content", evaluationPushConntent.getText().toString());
        params.put("imgUrl", imgUrls);
        Log.e("评价", "params: " + params.toString());
        OkHttpUtils.post().url(MyUrl.evaluation)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.dismissDialog();
                        UtilBox.showNetError(mContext);
                        evaluationPushConfirm.setClickable(true);
                        Log.e("评价", "onError: ");

                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        Log.e("评价", "onResponse: " + response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        // The server message is shown whatever the result code.
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();

                        if (bean.getResultCode() == 0) {
                            // On success, RefreshOrderEvent and MineEvent are posted to the
                            // default EventBus for their subscribers, and then the screen closes.
                            EventBus.getDefault().post(new RefreshOrderEvent());
                            EventBus.getDefault().post(new MineEvent());
                            finish();
                        } else {
                            // A rejected review leaves the screen open with the button enabled so
                            // the user can retry.
                            evaluationPushConfirm.setClickable(true);
                        }
                    }
                });
    }

}
