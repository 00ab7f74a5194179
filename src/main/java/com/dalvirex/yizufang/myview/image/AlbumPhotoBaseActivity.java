/*
 * Collects photo paths for a grid. list holds an "" placeholder at index 0, then the paths from
 * the "albums" extra, then cache copies of each image picked with "添加". "完成" returns list under
 * "list" with result code 111.
 */
package com.dalvirex.yizufang.myview.image;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.base.YizufangActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 选择照片: "albums" 为已选 (第 0 位是占位的 ""), "添加" 从系统相册选图并复制到缓存目录, "完成" 以 111 返回 "list"
 */
public class AlbumPhotoBaseActivity extends YizufangActivity {
    private static final int PICK = 1;
    private final ArrayList<String> list = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_album_photo_base;
    }

    @Override
    public void initView() {
        setTitleText("选择照片");
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // The grid shows every entry except the placeholder: a list of ["", a, b] gives 2
                // cells, and cell 0 maps to list index 1.
                return list.size() - 1;
            }

            @Override
            public String getItem(int position) {
                return list.get(position + 1);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = (ImageView) convertView;
                if (imageView == null) {
                    imageView = new ImageView(AlbumPhotoBaseActivity.this);
                    imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
                }
                Glide.with(AlbumPhotoBaseActivity.this).load(new File(getItem(position))).centerCrop().into(imageView);
                return imageView;
            }
        };
        ((GridView) findViewById(R.id.gv_photo)).setAdapter(adapter);
        findViewById(R.id.tv_tianjia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
            }
        });
        findViewById(R.id.tv_wancheng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra holds list as it is, so index 0 of the returned value is the ""
                // placeholder too.
                setResult(111, new Intent().putStringArrayListExtra("list", list));
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The placeholder goes first to keep the one-position shift the adapter relies on;
        // incoming "" entries are skipped so no second placeholder appears.
        list.add("");
        ArrayList<String> albums = getIntent().getStringArrayListExtra("albums");
        if (albums != null) {
            for (String path : albums) {
                if (!"".equals(path)) {
                    list.add(path);
                }
            }
        }
        // adapter is created in initView, so initView must have run before this call.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a result with no Uri changes nothing.
        if (requestCode != PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The picked content is copied into the cache directory, so list holds a file path that
        // Glide can load as a File rather than a Uri.
        File file = new File(getCacheDir(), "album_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The path is added only after the whole stream is copied; an IOException skips it and
            // shows a toast instead.
            list.add(file.getPath());
            adapter.notifyDataSetChanged();
        } catch (IOException e) {
            UIUtils.showToastSafe("图片读取失败");
        }
    }
}
