package app.ui.util;

import androidx.fragment.app.Fragment;

import com.afollestad.assent.AssentResult;
import com.afollestad.assent.FragmentsKt;
import com.afollestad.assent.GrantResult;
import com.afollestad.assent.Permission;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class PermissionRequester {
   /**
    * If isAllGranted reports the permissions already held, callback gets TRUE at once. Otherwise a
    * result callback is registered for a request.
    */
   public static final void requestPermissions(Fragment fragment, Permission[] permissions, final Function1<? super Boolean, Unit> callback) {
      if(!FragmentsKt.isAllGranted(fragment, Arrays.copyOf(permissions, permissions.length)))
      {
         Permission[] requested = Arrays.copyOf(permissions, permissions.length);

         final class PermissionResultCallback extends Lambda<Unit> implements Function1<AssentResult, Unit> {

            @Override
            public Unit invoke(AssentResult result) {
               // Stays false unless every checked permission is found in the result with grant
               // code 0.
               boolean allGranted = false;
               // Only the permissions in this array are matched against the result
               List checked = ArraysKt.toList(new Permission[0]);
               Iterator iterator = checked.iterator();

               while (true) {
                  if (!iterator.hasNext()) {
                     allGranted = true;
                     break;
                  }

                  Permission it = (Permission) iterator.next();

                  // A checked permission missing from the result is an error, not a denial, so it
                  // throws.
                  if (!result.containsPermissions(it)) {
                     throw new IllegalArgumentException(("Permission " + it.name() + " doesn't exist in this result set.").toString());
                  }

                  // A nonzero grant code ends the scan with allGranted still false.
                  if (result.get(it) != GrantResult.GRANTED) {
                     break;
                  }
               }

               Boolean granted;
               // The permissions are checked against the fragment once more before TRUE is
               // reported.
               if (allGranted && FragmentsKt.isAllGranted(fragment, Arrays.copyOf(permissions, permissions.length))) {
                  granted = Boolean.TRUE;
               } else {
                  granted = Boolean.FALSE;
               }

               callback.invoke(granted);
               return Unit.INSTANCE;
            }

            public PermissionResultCallback() {
               super(1);
            }
         }

         PermissionResultCallback resultCallback = new PermissionResultCallback();
         // New requests start with request code 60.
         // The library queues a request while another one is running and appends the callback to a
         // running request for the same permissions.
         FragmentsKt.askForPermissions(fragment, requested, 60, null, resultCallback);
      } else {
         callback.invoke(Boolean.TRUE);
      }
   }
}
