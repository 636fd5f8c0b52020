/*
 * Feeds a grid of photo tiles, optionally ending with an add tile, and reports taps through
 * listeners. Entries with show type 2 are photos and type 1 is the add tile. The constructor
 * copies the caller's list, and the constructor, addPhoto, the delete handler and clearPhotos all
 * rely on addAddButtonIfNeeded to keep the add tile. getView binds each tile, loads its image from
 * a local file, a URL or a placeholder, and wires its handlers. The path, MD5 and picked-photo
 * getters consider only type-2 entries.
 */
package cn.nordalix.widget.photo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.nordalix.bizbase.entity.PhotoInfo;
import cn.nordalix.bizbase.util.ImageLoader;
import cn.nordalix.common.util.FileUtil;
import cn.nordalix.rom.DensityUtil;
import cn.nordalix.rom.ViewWidthUtils;
import cn.nordalix.widget.R;
import cn.nordalix.widget.gridview.NoScrollGridView;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 老的照片适配器
 */
@Deprecated
public class PhotoListAdapter extends BaseAdapter {

    private Context context;
    private List<PhotoInfo> photos;
    /**
     * Holds this instance so the anonymous handlers can pass it to listener callbacks.
     */
    private PhotoListAdapter adapter;
    private ChangeListener changeListener;
    private LoadListener loadListener;
    private ClickListener clickListener;
    private PhotoConfig config;
    /**
     * The delete button last revealed by a long press, so hideDeleteButton can hide it again.
     */
    private ImageView deleteView;
    /**
     * Set when getView binds the add tile. While it is null, addAddButtonIfNeeded may append a new
     * add tile.
     */
    private ImageView addView;

    public PhotoListAdapter(Context context, List<PhotoInfo> photos) {
        this(context, photos, null);
    }

    public PhotoListAdapter(Context context, List<PhotoInfo> photos, PhotoConfig config) {
        // Defaults are written into the passed config object itself, so the caller's instance
        // holds them afterwards.
        this.config = config;
        if (this.config == null) {
            this.config = new PhotoConfig();
        }
        if (this.config.getItemSize() == null) {
            this.config.setItemSize(58);
        }
        if (this.config.getAddEnabled() == null) {
            this.config.setAddEnabled(false);
        }
        if (this.config.getAsyncLoad() == null) {
            this.config.setAsyncLoad(false);
        }

        this.adapter = this;
        this.context = context;
        // Copied so that appending the add tile or adding and removing photos leaves the caller's
        // list as it was.
        this.photos = new ArrayList<>();
        this.photos.addAll(photos);
        addAddButtonIfNeeded();
    }

    private void addAddButtonIfNeeded() {
        // At five or more entries the add view reference is cleared and no tile is added. Example:
        // deleting one of five photos leaves four entries, and addView is null, so an add tile is
        // appended after the four photos.
        if (config.getAddEnabled()) {
            if (photos.size() >= 5) {//最多5张照片
                addView = null;
            } else if (addView == null) {
                PhotoInfo addPhoto = new PhotoInfo();
                addPhoto.setShowType(1);
                photos.add(addPhoto);
            }
        }
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return getPhoto(position);
    }

    public PhotoInfo getPhoto(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_photo, null);
            holder = new ViewHolder();
            holder.photoView = convertView.findViewById(R.id.iv_photo_item);
            holder.container = convertView.findViewById(R.id.rl_photo_item);
            holder.deleteView = convertView.findViewById(R.id.iv_photo_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //GridView测量过程中不绑定数据
        if (parent instanceof NoScrollGridView && ((NoScrollGridView) parent).isMeasuring()) {
            return convertView;
        }

        int itemSize = DensityUtil.dp2px(context, config.getItemSize());
        ViewWidthUtils.setSize(holder.container, itemSize, itemSize);

        final PhotoInfo info = getPhoto(position);
        if (info.getShowType() == 1) {
            // Clears any photo left behind by a recycled view before showing the add background.
            holder.photoView.setImageBitmap(null);
            holder.photoView.setBackgroundResource(R.drawable.bg_add_photo);
            addView = holder.photoView;
            holder.deleteView.setVisibility(View.GONE);
        } else if (info.getShowType() == 2) {
            displayPhoto(info, holder.photoView);
        }

        // The handlers capture this bind's position and info. They are replaced on every bind, so
        // a recycled view reports its current entry.
        holder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.getShowType() == 1) {
                    if (changeListener != null) {
                        changeListener.onAddClick(adapter);
                    }
                } else if (info.getShowType() == 2) {
                    if (clickListener != null) {
                        clickListener.onPhotoClick(adapter, position);
                    }
                }
            }
        });

        final ViewHolder holder2 = holder;
        holder.photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Delete is offered only on photos and only when adding is enabled. Returning true
                // consumes the press, so no click follows.
                if (config.getAddEnabled() && info.getShowType() == 2) {
                    holder2.deleteView.setVisibility(View.VISIBLE);
                    deleteView = holder2.deleteView;

                    return true;
                }

                return false;
            }
        });

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDeleteButton();
                // The listener gets the removed index only after the list has changed and the grid
                // has been told to refresh.
                photos.remove(position);
                addAddButtonIfNeeded();
                notifyDataSetChanged();
                if (changeListener != null) {
                    changeListener.onDeleteClick(adapter, position);
                }
            }
        });

        return convertView;
    }

    private void loadImage(final PhotoInfo info, final ImageView view) {
        // The download runs on an io thread, while the file load and the listener calls run on the
        // main thread, where views may be touched. On failure the placeholder is shown and the URL
        // and error go to the listener.
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<File> e) throws Exception {
                e.onNext(ImageLoader.INSTANCE.downloadFile(context, info.getUrl()));
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(@NonNull File file) throws Exception {
                        ImageLoader.INSTANCE.loadFile(context, file.getAbsolutePath(), view);
                        if (loadListener != null) {
                            loadListener.onLoaded(adapter, info, file);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        ImageLoader.INSTANCE.loadPlaceholder(context, view);
                        if (loadListener != null) {
                            loadListener.onLoadFailed(info.getUrl(), throwable);
                        }
                    }
                });
    }

    private void displayPhoto(PhotoInfo info, ImageView imageView) {
        // A local file takes precedence. A URL alone loads directly or through loadImage depending
        // on asyncLoad, and with neither a placeholder is shown.
        if (FileUtil.isFileExists(info.getPath())) {
            ImageLoader.INSTANCE.loadFile(context, info.getPath(), imageView);
        } else if (!TextUtils.isEmpty(info.getUrl())) {
            if (config.getAsyncLoad()) {
                loadImage(info, imageView);
            } else {
                ImageLoader.INSTANCE.loadUrl(context, info.getUrl(), imageView);
            }
        } else {
            ImageLoader.INSTANCE.loadPlaceholder(context, imageView);
        }
    }

    public void hideDeleteButton() {
        if (deleteView != null) {
            deleteView.setVisibility(View.GONE);
        }
        deleteView = null;
    }

    /**
     * Only picked photos with a local path; URL-only photos are skipped.
     */
    public ArrayList<String> getPhotoPaths() {
        List<PhotoInfo> photos = getPickedPhotos();
        ArrayList<String> paths = new ArrayList<>();
        for (PhotoInfo info : photos) {
            if (!TextUtils.isEmpty(info.getPath())) {
                paths.add(info.getPath());
            }
        }
        return paths;
    }

    public List<PhotoInfo> getPickedPhotos() {
        List<PhotoInfo> pickedPhotos = new ArrayList<>();
        for (PhotoInfo info : photos) {
            if (2 == info.getShowType()) {
                pickedPhotos.add(info);
            }
        }
        return pickedPhotos;
    }

    public List<String> getPhotoMd5s() {
        List<PhotoInfo> photos = getPickedPhotos();
        List<String> photoMd5s = new ArrayList<>();
        for (PhotoInfo info : photos) {
            if (!TextUtils.isEmpty(info.getMd5())) {
                photoMd5s.add(info.getMd5());
            }
        }
        return photoMd5s;
    }

    public boolean hasPickedPhotos() {
        return getPickedPhotos().size() > 0;
    }

    public void addPhoto(PhotoInfo photo) {
        // Records whether the photo was placed before a path-less entry; if not, it is appended.
        boolean stopper = false;
        for (int i = 0; i < photos.size(); i++) {
            // The first entry without a local path is the add tile or a URL-only photo, and the
            // new photo goes in front of it. At index 4, the fifth slot, that entry is replaced
            // instead. Example: with three photos plus the add tile, the photo is inserted at 3
            // and the tile moves to 4.
            if (TextUtils.isEmpty(photos.get(i).getPath())) {
                if (i == 4) {//最有5张照片，替换掉最后一张照片框
                    photos.set(i, photo);
                } else {
                    photos.add(i, photo);
                }
                stopper = true;
                break;
            }
        }

        if (!stopper) {
            photos.add(photo);
        }
        addAddButtonIfNeeded();

        notifyDataSetChanged();
    }

    /**
     * Drops the picked photos; the add tile stays, or comes back when five photos had left none.
     */
    public void clearPhotos() {
        // Walks backwards so that each removal does not shift entries not yet visited. The add
        // tile and URL-only photos stay.
        for (int i = photos.size() - 1; i >= 0; i--) {
            if (!TextUtils.isEmpty(photos.get(i).getPath())) {
                photos.remove(i);
            }
        }
        // The grid is not refreshed here, so it shows the old entries until notifyDataSetChanged
        // is called.
        if (photos.isEmpty()) {
            addAddButtonIfNeeded();
        }
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface LoadListener {

        void onLoaded(PhotoListAdapter photoListAdapter, PhotoInfo info, File file);

        void onLoadFailed(String url, Throwable t);
    }

    public interface ChangeListener {

        void onAddClick(PhotoListAdapter photoListAdapter);

        void onDeleteClick(PhotoListAdapter photoListAdapter, int index);
    }

    public interface ClickListener {

        void onPhotoClick(PhotoListAdapter photoListAdapter, int index);
    }

    /**
     * Stored on each tile view with setTag, so recycled views skip findViewById.
     */
    class ViewHolder {

        ImageView photoView;
        ImageView deleteView;
        RelativeLayout container;
    }
}
