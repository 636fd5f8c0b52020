/*
 * Loads task counts off the main thread and binds each request to a TextView through its tag, so a
 * reused view only shows the result of its latest request. Counts are cached per load flag in a
 * shared map until clearCountCache, so a repeated flag skips the query. Callers get start and
 * finish callbacks on the main thread, and cancelAll cancels every task started since the last
 * call.
 */
package cn.nordalix.keyprocedure.biz.category

import android.os.AsyncTask
import android.widget.TextView

import cn.nordalix.common.util.StringUtils
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService
import cn.nordalix.keyprocedure.domain.biz.TaskFilterCondition

import java.lang.ref.WeakReference

object TaskCountCache {
    /**
     * Tasks started since the last cancelAll; only cancelAll removes entries.
     */
    private val loadingTasks = ArrayList<CountTask>()
    /**
     * Count per load flag. Background threads read and write it, so every access locks on the map
     * itself.
     */
    private val countCache = HashMap<String, Int>()

    fun loadCount(loadFlag: String, textView: TextView, taskFilterCondition: TaskFilterCondition, loadCallback: LoadCallback) {
        val task = CountTask(loadFlag, textView, taskFilterCondition, loadCallback)
        task.execute()
        loadingTasks.add(task)
    }

    fun cancelAll() {
        for (task in loadingTasks) {
            task.cancel(true)
        }
        loadingTasks.clear()
    }

    fun clearCountCache() {
        synchronized(countCache) {
            countCache.clear()
        }
    }

    interface LoadCallback {
        fun onLoadStart(textView: TextView)

        fun onLoadFinish(textView: TextView, count: Int)
    }

    private class CountTask(mAsyncTaskFlag: String, mTextView: TextView, mTaskFilterCondition: TaskFilterCondition, mLoadCallback: LoadCallback) : AsyncTask<Void, Void, Int>() {
        private val textViewRef: WeakReference<TextView>
        private val asyncTaskFlag: String
        private val loadCallback: LoadCallback
        private val taskFilterCondition: TaskFilterCondition

        init {
            asyncTaskFlag = mAsyncTaskFlag
            loadCallback = mLoadCallback
            textViewRef = WeakReference(mTextView)
            // The filter is cloned so later changes to the caller's object do not reach the
            // background query.
            taskFilterCondition = mTaskFilterCondition.clone()
            // Writing the flag into the tag makes this task the view's current owner. An older
            // task on the same view now fails isTaskValid and drops its result.
            mTextView.tag = asyncTaskFlag
        }

        override fun onPreExecute() {
            if (!isTaskValid()) {
                return
            }
            if (textViewRef.get() != null) {
                loadCallback.onLoadStart(textViewRef.get()!!)
            }
        }

        override fun doInBackground(vararg params: Void): Int {
            // A task that is already invalid returns 0 without querying, and onPostExecute
            // rechecks validity before delivering anything.
            return if (!isTaskValid()) {
                0
            } else queryCount()
        }

        override fun onPostExecute(count: Int) {
            if (!isTaskValid()) {
                return
            }
            if (textViewRef.get() != null) {
                loadCallback.onLoadFinish(textViewRef.get()!!, count)
            }
        }

        // The task is only valid while the text view still carries this task's flag
        fun isTaskValid(): Boolean {
            if (isCancelled) {
                return false
            }
            if (textViewRef.get() == null) {
                return false
            }
            val textView = textViewRef.get()
            return StringUtils.isEqual(textView?.tag, asyncTaskFlag)
        }

        fun queryCount(): Int {
            // The lock is held only around map access, not during the count query, so a slow query
            // does not block other tasks' cache lookups.
            synchronized(countCache) {
                val cached = countCache[asyncTaskFlag]
                if (cached != null) {
                    return cached
                }
            }
            val count = KeyProTaskService.getInstance().countTasks(taskFilterCondition)
            synchronized(countCache) {
                countCache.put(asyncTaskFlag, count)
            }
            return count
        }
    }
}
