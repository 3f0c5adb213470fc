/*
 * The reply is nested three levels deep: a list of ResultsBean, each holding one NowBean with the
 * current text and temperature strings.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;
import java.util.List;

/** weather service reply body */
public class WeatherBean extends Entity {

    /**
     * Reading the temperature goes results.get(0).getNow().getTemperature(); the list can be null
     * or empty and now can be null, so callers check each step first.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean implements java.io.Serializable {
        private NowBean now;

        public NowBean getNow() {
            return now;
        }

        public void setNow(NowBean now) {
            this.now = now;
        }
    }

    /**
     * temperature is a String, so displaying it needs no conversion but any arithmetic needs
     * parsing.
     */
    public static class NowBean implements java.io.Serializable {
        private String text;
        private String temperature;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }
    }
}
