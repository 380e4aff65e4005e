package resize;

/** How DefaultImageLoader.resize fits a bitmap: ExplicitResizeType or FlexibleResizeType. */
public abstract class ResizeType {
}
