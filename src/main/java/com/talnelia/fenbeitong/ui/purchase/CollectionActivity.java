/*
 * Screen that shows the collection list fragment together with a bottom bar for managing it.
 * onCreate resets two flags and places a CollectionFragment in the container. onViewClicked routes
 * the back, manage, cart, select-all and delete taps by view id. Edit mode and select-all are kept
 * only as booleans here, and each one flips a label or an image on the activity's own views.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.purchase.fragment.CollectionFragment;

public class CollectionActivity extends BaseActivity {


    @Bind(R.id.fragment_container)
    LinearLayout fragmentContainer;
    @Bind(R.id.actionbar_right)
    TextView actionbarRight;
    @Bind(R.id.select_img)
    ImageView selectImg;
    @Bind(R.id.select_all)
    LinearLayout selectAll;
    @Bind(R.id.ll_edit_collection)
    LinearLayout llEditCollection;

    /**
     * Both flags start false in initState. editMode tracks whether the bottom edit bar is shown,
     * and allSelected tracks which check image is displayed.
     */
    private boolean editMode;
    private boolean allSelected;

    private Fragment collectionFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        initState();
        showCollectionFragment();
    }


    private void initState() {
        editMode = false;
        allSelected = false;
    }

    private void showCollectionFragment() {
        collectionFragment = new CollectionFragment();
        // replace removes any fragment already in the container, so only the new instance is shown
        // after each onCreate.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, collectionFragment)
                .commit();
    }

    @OnClick({R.id.actionbar_back, R.id.actionbar_right, R.id.ibShoppingCart, R.id.select_all, R.id.delete_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;

            case R.id.actionbar_right:
                toggleEditMode();
                break;

            case R.id.ibShoppingCart:
                startActivity(new Intent(this, ShoppingCartV2Activity.class));
                break;

            case R.id.select_all:
                toggleSelectAll();
                break;

            case R.id.delete_collection:
                deleteCollection();
                break;
        }
    }

    private void toggleEditMode() {
        // Each call flips the flag and sets the label and the edit bar's visibility together,
        // keeping them in step: turning it off hides the bar, and turning it on shows it.
        if (editMode) {
            editMode = false;
            actionbarRight.setText("管理");
            llEditCollection.setVisibility(View.GONE);
        } else {
            editMode = true;
            actionbarRight.setText("完成");
            llEditCollection.setVisibility(View.VISIBLE);
        }
    }

    private void deleteCollection() {
    }


    private void toggleSelectAll() {
        // Flips allSelected and swaps the check image to match; no other object is told of the
        // change.
        if (allSelected) {
            allSelected = false;
            selectImg.setImageResource(R.drawable.ic_check_normal);
        } else {
            allSelected = true;
            selectImg.setImageResource(R.drawable.ic_check_selected);
        }
    }
}
