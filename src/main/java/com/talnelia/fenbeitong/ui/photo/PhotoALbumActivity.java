/*
 * Shows the folder list handed over in the "data" extra and returns the tapped row's position as
 * the "data" result, which PhotoPickerActivity reads for request code 129. The list survives
 * recreation through the saved-state bundle.
 */
package com.talnelia.fenbeitong.ui.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.photo.adapter.FolderAdapter;
import com.talnelia.fenbeitong.ui.photo.entity.Folder;

import java.util.ArrayList;

public class PhotoALbumActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ArrayList<Folder> folders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh start reads the folders from the intent. After recreation they come from the
        // bundle written in onSaveInstanceState, so both places must use the "data" key.
        if (savedInstanceState == null) {
            folders = (ArrayList<Folder>) getIntent().getSerializableExtra("data");
        } else {
            folders = (ArrayList<Folder>) savedInstanceState.getSerializable("data");
        }
        initViews();
    }

    protected void initViews() {
        setContentView(R.layout.activity_photo_album);
        ListView listView = (ListView) findViewById(R.id.activity_photo_album_listview);
        FolderAdapter adapter = new FolderAdapter(this);
        adapter.setFolders(folders);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("data", folders);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Only the row position is returned, and the caller maps it back to its own folder list.
        intent.putExtra("data", position);
        setResult(RESULT_OK, intent);
        finish();
    }
}
