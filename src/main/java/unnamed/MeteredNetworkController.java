package unnamed;

import android.content.Context;
import android.os.Build;

public class MeteredNetworkController extends ConstraintController<NetworkState> {
  private static final String TAG = LoggerFactory.tagWithPrefix("NetworkMeteredCtrlr");

  public MeteredNetworkController(Context context, TaskExecutor taskExecutor) {
    super(TrackerRegistry.getInstance(context, taskExecutor).getNetworkStateTracker());
  }

  @Override
  boolean matchesWorkSpec(WorkSpec workSpec) {
    return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
  }

  @Override
  boolean isConstraintMet(NetworkState state) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      LoggerFactory.get().debug(TAG,
          "Metered network constraint is not supported before API 26, only checking for connected "
              + "state.");
      return !state.isConnected();
    } else {
      return !state.isConnected() || !state.isMetered();
    }
  }
}
