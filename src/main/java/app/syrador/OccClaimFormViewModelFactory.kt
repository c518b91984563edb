/*
 * Names syrador.OccViewModelFactory as this package's claim-form view-model factory.
 */
package app.syrador

typealias OccClaimFormViewModelFactory = syrador.OccViewModelFactory
