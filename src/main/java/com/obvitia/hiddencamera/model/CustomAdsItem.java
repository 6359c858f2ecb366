/*
 * Serializable record for a category and background entry, filled from a JSON object with one
 * public string field per key.
 */
package com.obvitia.hiddencamera.model;

import java.io.Serializable;

import org.json.JSONObject;

public class CustomAdsItem implements Serializable {
    public String bg_id;
    public String bg_image;
    public String bg_image_thumb;
    public String cat_description;
    public String cat_id;
    public String cat_image;
    public String cat_name;
    public String active_till_date;
    public String cat_parent_id;
    public String category;
    public String cat_status;

    /**
     * optString gives "" for a missing key, so no field is left null for absent keys.
     */
    public CustomAdsItem(JSONObject jsonObject) {
        cat_id = jsonObject.optString("cat_id");
        cat_parent_id = jsonObject.optString("cat_parent_id");
        cat_name = jsonObject.optString("cat_name");
        active_till_date = jsonObject.optString("active_till_date");
        cat_image = jsonObject.optString("cat_image");
        cat_description = jsonObject.optString("cat_description");
        cat_status = jsonObject.optString("cat_status");
        bg_id = jsonObject.optString("bg_id");
        bg_image = jsonObject.optString("bg_image");
        bg_image_thumb = jsonObject.optString("bg_image_thumb");
        category = jsonObject.optString("category");

    }
}
