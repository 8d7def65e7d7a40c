// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served by any registry): opens the system picker for
// one image (radio) or several (multiple, at most maxSize) through GalleryProxyActivity and hands the chosen files
// to the subscribed RxBusResultDisposable as ImageRadioResultEvent or ImageMultipleResultEvent.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;

import cn.finalteam.galleryfinal.GalleryProxyActivity;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;

import java.util.ArrayList;
import java.util.List;

public class RxGalleryFinal {
    private final Context context;
    private boolean multiple;
    private int maxSize = 9;
    private ImageLoaderType imageLoaderType;
    private boolean hideCamera;
    private RxBusResultDisposable disposable;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    public RxGalleryFinal image() {
        return this;
    }

    public RxGalleryFinal radio() {
        multiple = false;
        return this;
    }

    public RxGalleryFinal multiple() {
        multiple = true;
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /**
     * The loader is stored but never read in this stub, because the system picker draws its own
     * thumbnails; RxGalleryFinal uses it to load the thumbnails in its own image grid.
     */
    public RxGalleryFinal imageLoader(ImageLoaderType imageLoaderType) {
        this.imageLoaderType = imageLoaderType;
        return this;
    }

    /**
     * This has no effect in this stub, since the system picker shows no camera tile;
     * RxGalleryFinal uses it to leave the camera entry out of its image grid.
     */
    public RxGalleryFinal hideCamera() {
        hideCamera = true;
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable disposable) {
        this.disposable = disposable;
        return this;
    }

    public void openGallery() {
        final boolean several = multiple;
        final int limit = several ? maxSize : 1;
        final RxBusResultDisposable target = disposable;
        GalleryProxyActivity.start(context, several ? GalleryProxyActivity.MULTIPLE : GalleryProxyActivity.SINGLE,
                limit, new GalleryProxyActivity.ResultHandler() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onPicked(List<String> paths, boolean overMax) {
                        List<MediaBean> beans = new ArrayList<>();
                        for (String path : paths) {
                            MediaBean bean = new MediaBean();
                            bean.setOriginalPath(path);
                            beans.add(bean);
                            RxGalleryListener.getInstance().selectedImg(bean, true);
                        }
                        if (overMax) {
                            RxGalleryListener.getInstance().selectedImgMax(null, false, limit);
                        }
                        if (target == null) {
                            return;
                        }
                        if (several) {
                            target.onNext(new ImageMultipleResultEvent(beans));
                        } else {
                            target.onNext(new ImageRadioResultEvent(beans.get(0)));
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
    }
}
