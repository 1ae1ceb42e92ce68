package com.norsavia.android.data.models.response;

import com.norsavia.android.data.models.Category;

import java.util.List;

/**
 * Wraps a JSON body whose data key holds the list of categories.
 */
public class CategoryResponse {

    private final List<Category> data;

    public CategoryResponse(List<Category> data) {
        this.data = data;
    }

    public List<Category> getData() {
        return data;
    }

}
