/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model): IDisplayer, the drawing
 * styles of the comments.
 */
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {
    /** Text with an outline in the shadow colour; the style's value is the outline width. */
    int DANMAKU_STYLE_STROKEN = 2;
}
