package app.ui.util;

import androidx.fragment.app.Fragment;

import c.c.a.a.a.g.p;
import app.task.core.v;

import g.o;
import g.v.a.l_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PermissionRequester {
   /**
    * If c.a.a.a_2.a reports the permissions already held, callback gets TRUE at once. Otherwise a
    * result callback is registered for a request.
    */
   public static final void requestPermissions(Fragment fragment, c.a.a.c_2[] permissions, final l_2<? super Boolean, o> callback) {
      if(!c.a.a.a_2.a(fragment, Arrays.copyOf(permissions, permissions.length)))
      {
         c.a.a.c_2[] requested = Arrays.copyOf(permissions, permissions.length);

         final class PermissionResultCallback extends g.v.b.i_2 implements l_2 {

            @Override
            public Object u(Object resultObject) {
               c.a.a.b_2 result = (c.a.a.b_2) resultObject;
               // Stays false unless every checked permission is found in the result with grant
               // code 0.
               boolean allGranted = false;
               // Only the permissions in this array are matched against the result
               List checked = g.q.g_2.O(new c.a.a.c_2[0]);
               Iterator iterator = checked.iterator();

               while (true) {
                  if (!iterator.hasNext()) {
                     allGranted = true;
                     break;
                  }

                  c.a.a.c_2 it = (c.a.a.c_2) iterator.next();
                  Iterator<c.a.a.c_2> resultPermissions = result.a_5.iterator();
                  int indexOfPermission = 0;
                  while (true) {
                     if (!resultPermissions.hasNext()) {
                        indexOfPermission = -1;
                        break;
                     }
                     if (Objects.equals(resultPermissions.next().a, it.a)) {
                        break;
                     }
                     indexOfPermission++;
                  }

                  // A checked permission missing from the result is an error, not a denial, so it
                  // throws.
                  if (indexOfPermission == -1) {
                     throw new IllegalArgumentException(("Permission " + it.name() + " doesn't exist in this result set.").toString());
                  }

                  // A nonzero grant code ends the scan with allGranted still false.
                  if (result.b_4[indexOfPermission] != 0) {
                     break;
                  }
               }

               Boolean granted;
               // The permissions are checked against the fragment once more before TRUE is
               // reported.
               if (allGranted && c.a.a.a_2.a(fragment, Arrays.copyOf(permissions, permissions.length))) {
                  granted = Boolean.TRUE;
               } else {
                  granted = Boolean.FALSE;
               }

               callback.u(granted);
               return o.a;
            }

            public PermissionResultCallback() {
               super(1);
            }
         }

         PermissionResultCallback resultCallback = new PermissionResultCallback();
         c.a.a.d.a_2.a_3 store = c.a.a.d.a_2.f;
         // Inspecting and updating the queued request under one lock keeps two callers from both
         // starting a request.
         synchronized(c.a.a.d.a_2.d) {
            v.d(fragment, "askForPermissions(" + g.q.g_2.I(requested, null, null, null, 0, null, null, 63) + ")");
            c.a.a.d.b_2 queued = store.c().b_4;
            // A current request for the same permission list just gains another callback, so only
            // one system prompt is raised.
            if(queued != null && c.j.a.l1.j.b_2.f(queued.a_5, g.q.g_2.O((c.a.a.c_2[]) Arrays.copyOf(requested, requested.length)))) {
               v.d(fragment, "Callback appended to existing matching request");
               queued.c_4.add(resultCallback);
            }
            else {
               // New requests start with request code 60.
               c.a.a.d.b_2 request = new c.a.a.d.b_2(g.q.g_2.O(requested), 60, p.l(new l_2[]{resultCallback}));
               // With no current request, this one becomes current and is launched now. Otherwise
               // it waits in the pending list.
               if(queued == null) {
                  store.c().b_4 = request;
                  v.d(fragment, "New request, performing now");
                  c.a.a.d.a_2.f.a(fragment).y(request);
               }
               else {
                  // The queued request takes a request code other than the current one's
                  if(queued.b == 60) {
                     request.b = 61;
                  }

                  v.d(fragment, "New request queued for when the current is complete");
                  c.c.d.a.b.a.a_2 pending = store.c().a_5;
                  // The pending list is shared and is only appended under its own lock.
                  synchronized(pending.c_4) {
                     ((List) pending.b_4).add(request);
                  }
               }
            }
         }
      } else {
         callback.u(Boolean.TRUE);
      }
   }
}
