// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served by any registry): holds the app's
// IMultiImageCheckedListener and passes the gallery's notices on to it.
package cn.finalteam.rxgalleryfinal.ui;

import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;

public class RxGalleryListener {
    private static final RxGalleryListener INSTANCE = new RxGalleryListener();
    private IMultiImageCheckedListener multiImageCheckedListener;

    public static RxGalleryListener getInstance() {
        return INSTANCE;
    }

    public RxGalleryListener setMultiImageCheckedListener(IMultiImageCheckedListener listener) {
        this.multiImageCheckedListener = listener;
        return this;
    }

    public void selectedImg(Object t, boolean isChecked) {
        if (multiImageCheckedListener != null) {
            multiImageCheckedListener.selectedImg(t, isChecked);
        }
    }

    public void selectedImgMax(Object t, boolean isChecked, int maxSize) {
        if (multiImageCheckedListener != null) {
            multiImageCheckedListener.selectedImgMax(t, isChecked, maxSize);
        }
    }
}
