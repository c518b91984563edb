package app.syrador

/** The login dialog's state under the name the view-model factory builds (index 4). */
class SyraDorFormViewModel : ImportFormState()
