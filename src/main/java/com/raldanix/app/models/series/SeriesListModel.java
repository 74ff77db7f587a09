package com.raldanix.app.models.series;

import java.util.List;

/**
 * The series list reply of the lectures API: {"series":[...]}.
 */
public class SeriesListModel {
    private List<Series> series;

    public List<Series> getSeries() {
        return series;
    }
}
