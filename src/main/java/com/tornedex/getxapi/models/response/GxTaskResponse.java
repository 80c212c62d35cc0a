/*
 * Reply whose JSON data array becomes a list of TaskInfo beside the inherited meta; toString
 * prints only that list.
 */
package com.tornedex.getxapi.models.response;

import com.google.gson.annotations.SerializedName;
import com.tornedex.getxapi.models.TaskInfo;

import java.util.ArrayList;

public class GxTaskResponse extends GxResponse{

    @SerializedName("data")
    public ArrayList<TaskInfo> gxTasks;

    @Override
    public String toString() {
        return "GxTaskResponse{" +
            "gxTasks=" + gxTasks +
            '}';
    }
}
