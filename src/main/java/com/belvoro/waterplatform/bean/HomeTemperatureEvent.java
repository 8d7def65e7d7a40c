package com.belvoro.waterplatform.bean;

/**
 * EventBus payload: the located city's live temperature and weather, shown by HomeFragment.
 */
public class HomeTemperatureEvent {

    private String temperature;
    private String weather;

    public HomeTemperatureEvent(String temperature, String weather) {
        this.temperature = temperature;
        this.weather = weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWeather() {
        return weather;
    }
}
