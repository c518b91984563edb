package syrador

import app.syrador.OccClaimViewModel

/** The claim form's state under the name its screen and the PayPal confirmation use. */
class OccClaimFormViewModel : OccClaimViewModel()
