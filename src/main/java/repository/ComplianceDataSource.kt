package repository

import app.compliance.CheckerFactory

/**
 * The preferences repository as the state controller reads it for the age check: it holds the
 * checker factory.
 */
interface ComplianceDataSource {
    val checkerFactory: CheckerFactory
}
