/*
 * Lets the user walk the external storage tree and pick one file. open() rebuilds two parallel
 * lists for a directory, and a clicked position picks a File from files. A directory is then
 * opened in place, while a file ends the activity with its absolute path as the result. The back
 * key climbs one level until the root is reached, and only then leaves the screen. files and the
 * adapter's labels must keep the same length and order, because list positions index files
 * directly.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.util.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择附件：浏览存储目录，点文件夹进入，点文件返回其路径（choosed_file_path）
 */
public class FileExplorerActivity extends BaseActivity {
    private final File root = Environment.getExternalStorageDirectory();
    private final List<File> files = new ArrayList<>();
    private File current;
    private TextView tv_path;
    private ArrayAdapter<String> adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_file_explorer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择文件");
        tv_path = (TextView) findViewById(R.id.tv_path);
        ListView lv_files = (ListView) findViewById(R.id.lv_files);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lv_files.setAdapter(adapter);
        lv_files.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File f = files.get(position);
                if (f.isDirectory()) {
                    open(f);
                } else {
                    setResult(RESULT_OK, new Intent().putExtra(AppConstants.choosed_file_path, f.getAbsolutePath()));
                    finish();
                }
            }
        });
        open(root);
    }

    private void open(File dir) {
        current = dir;
        tv_path.setText(dir.getAbsolutePath());
        files.clear();
        adapter.clear();
        // A ".." row pointing to the parent is offered only below the root, so browsing never goes
        // above external storage. It is added first so it always sits at position 0.
        if (!dir.equals(root) && dir.getParentFile() != null) {
            files.add(dir.getParentFile());
            adapter.add("..");
        }
        // listFiles returns null when the directory cannot be read, which leaves a listing holding
        // at most the ".." row.
        File[] list = dir.listFiles();
        if (list != null) {
            // Sorted by File's natural pathname order. Hidden entries are skipped, and directories
            // get a trailing slash so they stand apart from files.
            Arrays.sort(list);
            for (File f : list) {
                if (!f.isHidden()) {
                    files.add(f);
                    adapter.add(f.isDirectory() ? f.getName() + "/" : f.getName());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Mirrors the ".." rule: back moves to the parent while below the root, otherwise the
        // activity closes with no result set.
        if (current != null && !current.equals(root) && current.getParentFile() != null) {
            open(current.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
