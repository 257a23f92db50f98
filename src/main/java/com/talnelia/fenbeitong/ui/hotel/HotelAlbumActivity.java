/*
 * Shows hotel photos grouped by category in a three-column staggered grid. Each group gets a
 * header with its image count and at most nine thumbnails until its header is tapped. The Photos
 * list arrives as a parcelable extra. setupRecyclerView builds the adapter over the sections list,
 * and refreshAlbumData fills it while also collecting every image into allItems with a per-group
 * position label.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.hotel.adapter.HotelAlbumAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelAlbumItem;
import com.talnelia.fenbeitong.ui.hotel.model.HotelAlbumSection;
import com.talnelia.fenbeitong.ui.hotel.model.Photos;

import java.util.ArrayList;
import java.util.List;

public class HotelAlbumActivity extends BaseActivity {

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.recycler_hotel_album)
    RecyclerView recyclerHotelAlbum;
    private List<HotelAlbumSection> sections;
    private HotelAlbumAdapter albumAdapter;
    private ArrayList<Photos> photosList;
    /**
     * Every image across all groups in group order, each carrying its index label; it is filled
     * once in refreshAlbumData.
     */
    private ArrayList<HotelAlbumItem> allItems = new ArrayList<>();

    public ArrayList<HotelAlbumItem> getAllItems() {
        return allItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_album);
        ButterKnife.bind(this);
        initActionBar("酒店图片", "");
        loadPhotos();
        setupRecyclerView();
    }

    public static Intent newIntent(Context context, ArrayList<Photos> list) {
        Intent intent = new Intent(context, HotelAlbumActivity.class);
        intent.putParcelableArrayListExtra("hotel_album_list", list);
        return intent;
    }

    private void loadPhotos() {
        photosList = getIntent().getParcelableArrayListExtra("hotel_album_list");
    }

    private void setupRecyclerView() {
        // Without the extra no adapter is set, and the grid stays empty.
        if (photosList == null) {
            return;
        }
        sections = new ArrayList<>();
        albumAdapter = new HotelAlbumAdapter(this, R.layout.item_hotel_album_normal,
                R.layout.item_hotel_album_section_title, sections);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setItemPrefetchEnabled(false);
        recyclerHotelAlbum.setLayoutManager(layoutManager);
        recyclerHotelAlbum.setNestedScrollingEnabled(false);
        recyclerHotelAlbum.setAdapter(albumAdapter);

        refreshAlbumData();
    }

    private void refreshAlbumData() {
        if (!ListUtil.isEmpty(sections)) {
            sections.clear();
        }

        for (int i=0; i<photosList.size(); i++) {// 全部数据，带组内序号
            for (int j=0; j<photosList.get(i).getImages().size(); j++) {
                HotelAlbumItem image = photosList.get(i).getImages().get(j);
                // Position within its own group, e.g. the third of twelve images gets "3/12";
                // numbering restarts at 1 for each group.
                String index = (j + 1) + "/" + photosList.get(i).getImages().size();
                image.setIndex(index);
                allItems.add(image);
            }
        }

        for (Photos photos : photosList) {// 图集展示用
            sections.add(new HotelAlbumSection(true, photos.getName() + " (" + photos.getImages().size() + ")"));
            // st counts thumbnails kept for this group; indexes 0 through 8 pass. A group of 20
            // images shows its header, 9 items and a selected ninth item, while a group of 5 shows
            // all 5 with none marked.
            int st = 0;
            for (HotelAlbumItem item : photos.getImages()) {
                if (st <= 8) {
                    if (st == 8){
                        item.setSelected(true);
                    }
                    sections.add(new HotelAlbumSection(item));
                } else {
                    break;
                }
                st++;
            }
        }
        // The adapter reports the tapped header's text. Groups are matched by rebuilding each
        // "name (count)" header and comparing, so the format must stay identical to the headers
        // built above.
        albumAdapter.setHeaderListener(new HotelAlbumAdapter.HeaderSelectListener() {
            @Override
            public void onHeaderSelected(String title) {
                List<HotelAlbumSection> sectionsss = new ArrayList<HotelAlbumSection>();
                for (Photos photos : photosList) {
                    sectionsss.add(new HotelAlbumSection(true, photos.getName() + " (" + photos.getImages().size() + ")"));
                    if ((photos.getName() + " (" + photos.getImages().size() + ")").equals(title)) {
                        for (HotelAlbumItem item : photos.getImages()) {
                            sectionsss.add(new HotelAlbumSection(item));
                        }
                        // Only the matched group skips the nine-item cap. Each tap rebuilds from
                        // scratch, so expanding one group collapses any group expanded before.
                        continue;
                    }
                    int st = 0;
                    for (HotelAlbumItem item : photos.getImages()) {
                        if (st <= 8) {
                            if (st == 8){
                                item.setSelected(true);
                            }
                            sectionsss.add(new HotelAlbumSection(item));
                        } else {
                            break;
                        }
                        st++;
                    }
                }
                // Replaces the adapter's current data with the rebuilt list.
                albumAdapter.setNewData(sectionsss);
            }
        });
        albumAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.actionbar_back)
    public void onClick() {
        finish();
    }
}
