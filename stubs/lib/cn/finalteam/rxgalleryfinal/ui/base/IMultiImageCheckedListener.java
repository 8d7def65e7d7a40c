// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served by any registry): told of each image chosen,
// and when more were chosen than maxSize allows.
package cn.finalteam.rxgalleryfinal.ui.base;

public interface IMultiImageCheckedListener {
    void selectedImg(Object t, boolean isChecked);

    void selectedImgMax(Object t, boolean isChecked, int maxSize);
}
