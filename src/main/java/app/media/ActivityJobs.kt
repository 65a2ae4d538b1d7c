package app.media

import com.ixrivio.filedial.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Starts the self-test in the activity's scope; [only] names the jobs to run, null runs all. */
fun startSelfTest(activity: MainActivity, only: Set<String>?) {
    activity.scope.launch(Dispatchers.Main) { SelfTestTask(activity, only).run(this) }
}

/** Starts the demo: the sample file, then the slice to hold and the job to run. */
fun startDemo(activity: MainActivity, hold: String?, run: String?, demo: String?) {
    activity.scope.launch { selectFormat(activity, hold, run, demo) }
}
