package com.dormevik.happyselling.widget.pieView;

/** One slice of a PieView: its share of the whole (0..1). */
public class PieData {
    float value;

    public PieData(float value) {
        this.value = value;
    }
}
