/*
 * Extends Response with a list of Carousel entries under CarouselFigure, set and read back as the
 * same list.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Carousel;
import com.dormevik.happyselling.model.Response;

import java.util.List;

/**
 * 类的功能描述：轮播图返回
 */
public class CarouselFigureListResponse extends Response{

    private List<Carousel> CarouselFigure;

    public List<Carousel> getCarouselFigure() {
        return CarouselFigure;
    }

    /**
     * No copy is made and there is no null check.
     */
    public void setCarouselFigure(List<Carousel> CarouselFigure) {
        this.CarouselFigure = CarouselFigure;
    }

}
