/*
 * Response wrapper holding one WeatherBean; unlike the other wrappers here it uses a lowercase
 * field name, bean.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.WeatherBean;
import com.dormevik.happyselling.model.Response;

public class WeatherResponse extends Response {
    private WeatherBean bean;

    public WeatherBean getBean() {
        return bean;
    }

    public void setBean(WeatherBean bean) {
        this.bean = bean;
    }
}
