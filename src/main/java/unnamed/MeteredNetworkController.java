/*
 * Decides, for work that requires a metered network, whether the current network state meets that
 * constraint. The base controller is fed by the shared network state tracker from Trackers;
 * matchesWorkSpec selects the work it governs and isConstraintMet judges each state.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class MeteredNetworkController extends ConstraintController<NetworkState> {
  private static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

  public MeteredNetworkController(Context context, TaskExecutor taskExecutor) {
    super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
  }

  @Override
  boolean matchesWorkSpec(WorkSpec workSpec) {
    // Only work whose required network type is exactly METERED is governed here.
    return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
  }

  @Override
  boolean isConstraintMet(NetworkState state) {
    // Before API 26 the metered test is dropped and any connected network counts as meeting the
    // constraint.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      Logger.get().debug(TAG,
          "Metered network constraint is not supported before API 26, only checking for connected "
              + "state.");
      return state.isConnected();
    } else {
      return state.isConnected() && state.isMetered();
    }
  }
}
