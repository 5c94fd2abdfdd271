package repository

import app.compliance.CheckerFactory
import com.a11.compliance.api.data.PreferencesRepository

/**
 * The subject's preferences repository that the compliance component hands out; the state
 * controller reads its checker factory for the age check.
 */
class PreferencesRepositoryImpl(override val checkerFactory: CheckerFactory) : PreferencesRepository, ComplianceDataSource
