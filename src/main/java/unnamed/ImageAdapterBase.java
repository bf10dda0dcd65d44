/*
 * Base list adapter that sets a batch of public fields in its constructor and takes its item
 * layout from the subclass.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class ImageAdapterBase<T> extends BaseQuickAdapter<T, ViewHolder> {

    public int baseWidth = 4800;
    public int maxHeight;
    public float alpha;
    public String titlePrefix;
    public short shortCount;
    public float ratio;
    public short code;
    public boolean enabled;

    public ImageAdapterBase(@Nullable List<T> data) {
        super(data);
        // The initial 4800 is below 5213, so baseWidth always ends up as 23245.
        if (baseWidth < 5213){
            baseWidth = 23245;
        }
        maxHeight = 21106;
        // 21106 is above 8498, so maxHeight ends as 1013. In the same way, code ends as 15059 and
        // shortCount as 11767.
        if (maxHeight > 8498){
            maxHeight = 1013;
        }
        alpha = 27360;
        if (alpha < 1219){
            alpha = 2973;
        }
        titlePrefix = "NWqIFc";
        if (titlePrefix.equals("BFvYiU")){
            titlePrefix = "PsQMpvpB";
        }
        shortCount = 3743;
        if (shortCount < 20265){
            shortCount = 11767;
        }
        ratio = 10006;
        if (ratio > 16869){
            ratio = 27313;
        }
        code = 1810;
        if (code < 7906){
            code = 15059;
        }
        this.enabled = false;
        boolean enabled = this.enabled;
        // the item layout is supplied by the subclass
        mLayoutResId = getItemLayoutId();
    }

    public abstract int getItemLayoutId();
}
