package com.tornedex.getxapi.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The settings the backend sends: coin tiles, purchase packages, ad tasks, the rating task,
 * blocked ids, offer-wall keys and the views switch.
 */
public class IdGenerator {
    @SerializedName("offers")
    public ArrayList<Offer> offers;
    @SerializedName("packages")
    public ArrayList<Offer> packages;
    @SerializedName("tasks")
    public ArrayList<TaskInfo> tasks;
    @SerializedName("rate_task")
    public TaskInfo rateTask;
    @SerializedName("blocked_ids")
    public ArrayList<String> blockedIds;
    @SerializedName("init_config")
    public InitConfig initConfig;
    @SerializedName("views_enabled")
    public boolean viewsEnabled;
}
