// Small working replacement of IndicatorSeekBar, which no registry here serves.
package com.warkiz.widget;

public class SeekParams {
    public int progress;

    SeekParams(int progress) {
        this.progress = progress;
    }
}
