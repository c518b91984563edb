// Left out of the build: TaskResultHandler's kind 4, a Firebase Messaging internal (a request that
// the library's own topic-sync task completes), moved here from TaskResultHandler. It uses obfuscated
// library members and nothing in the app constructs that kind.
import ac.i0_2;
import ac.j0_2;

            case 4: {
                j0_2.a_2 request = (j0_2.a_2) this.owner;
                int v = i0_2.v;
                request.a();
                return;
            }
