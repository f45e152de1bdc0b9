/*
 * A WorkManager worker whose doWork returns success at once without doing any work, so WorkManager
 * records each run as completed.
 */
package com.myApp.mazala.kuakiroho;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class LessonDownloadWork extends Worker {
    private Context mContext;

    public LessonDownloadWork(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        mContext = context;
    }

    @Override
    public Result doWork() {
        return Result.success();
    }
}
