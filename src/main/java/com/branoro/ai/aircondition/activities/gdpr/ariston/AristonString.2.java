package com.branoro.ai.aircondition.activities.gdpr.ariston;

/**
 * Holds the privacy notice texts as public static final constants, one per language, with no state
 * or behaviour of its own. Callers read the fields directly, so the field names are the only
 * lookup key. Renaming a field breaks every reference to it at compile time.
 */
public class AristonString {
    /**
     * Because every piece is a string literal joined with "+", the whole expression is a
     * compile-time constant. The compiler folds it into one literal and copies that literal into
     * every class that reads the field. Changing the wording therefore takes effect only in
     * callers that are recompiled too. The folded literal must also fit the class-file limit of
     * 65535 bytes of modified UTF-8. Plain ASCII costs one byte per character, and the typographic
     * apostrophe in "User’s" costs three. The text is far below that limit, but appending whole
     * documents here would eventually break compilation.
     */
    public static final String PNen="Privacy notice pursuant to EU Regulation 2016/679\n" +
            "\n" +
            "In respect of the execution of the agreement (terms and conditions) governing the activation of the Remote Control services for air conditioner sytems, which allows:\n" +
            "\n" +
            "i) Users:\n" +
            "\n" +
            "-\tto use a smartphone and/or PC to remotely control the operation of their heating and system;\n" +
            "\n" +
            "ii) Northwind Heating S.P.A.\n" +
            "\n" +
            "-\tto access the service remotely to ensure the proper provision of Remote Control\n" +
            "\n" +
            "We hereby provide you with the following privacy notice pursuant to EU Regulation 2016/679 on personal data treatment.\n" +
            "\n" +
            "The provision of personal data is voluntary and based on the User’s agreement.\n" +
            "\n" +
            "The terms of this privacy notice shall be valid from when the User’s consent is given, until when it is withdrawn.\n" +
            "\n" +
            "Personal data concerning you (including data related to the functioning of equipment and/or personal data obtainable on basis of equipment operation if referred to physical persons), supplied by you when the above agreement is entered into, will be processed in a manner inspired by the principles of necessity, propriety, lawfulness and transparency established in the EU Regulation 2016/679.\n" +
            "\n" +
            "The personal data that you supply will be processed for the following purposes:\n" +
            "\n" +
            "1.\tto permit, to all subjects involved in the treatment, the provision of the Remote Control service designated \"Northwind Air\" (the treatment legal basis is the agreement);\n" +
            "\n" +
            "For each of the treatment purposes provided above the data retention period will be:\n" +
            "\n" +
            "-  with respect to purpose n°1: until termination of the agreement/service;\n" +
            "\n" +
            "The Consent can be revoked at any time with no prejudice for the legitimation of the treatments performed prior to such revocation.\n" +
            "\n" +
            "In addition to your personal data, our company, in fulfilment of the above agreement, will also collect information regarding the product installed (including, but not limited to, advanced technical details, heating settings and operation, etc.).\n" +
            "\n" +
            "It is mandatory that you provide your personal data for the purposes indicated in point 1 above, and your refusal to provide such data will make it impossible to supply you with the Northwind Air service.\n" +
            "\n" +
            "By signing this declaration, the User gives express and written permission for data to be disclosed and transferred to third parties in charge of the development and providing of the services abovementioned (such us but not limited to producer, database provider, entities providing part of the relevant services) to whom the data shall be disclosed for the proper performance of the purposes of point 1.\n" +
            "\n" +
            "Being understood the provisions above, the aforementioned data will not be disclosed for any further purpose and may only be transferred abroad for the purposes of point 1.\n" +
            "\n" +
            "Your personal data will be processed by employees of Northwind Heating Group and/or third parties in charge of the development and providing of the services abovementioned acting as data processor, with or without the aid of electronic, print, IT or remote instruments and, in any event, according to logic closely correlated with the purposes listed above.\n" +
            "\n" +
            "User has the right to request to the data controller access to his/her personal data and the amendment or cancellation of such data or the limitation of the treatments related to him/her or can object against the treatment of such data, beyond the right to data portability.\n" +
            "\n" +
            "The User may also decline, at any time and without reason, to give further consent to the handling of his/her personal data.\n" +
            "\n" +
            "User has the right at any time to act before the competent Authority.\n" +
            "\n" +
            "In connection with the handling of such data the User is entitled to the legal remedies offered in compliance with EU Regulation 2016/679 and may turn to the relevant court to enforce his/her rights and there receive any compensation he/she may be due.\n" +
            "\n" +
            "Rights pertains to the User can be exercised writing or contacting the Data Controller at the following address:\n" +
            "\n" +
            " - NORTHWIND HEATING SPA, Via Esempio, 1, 00000 Esempio (XX), Italia;\n" +
            "\n" +
            " -  Email: privacy@northwind.example\n" +
            "\n" +
            "The Data Protection Officer (\"DPO\") appointed by the Data Controller pursuant to articles 37 et seq. GDPR is Dr. Mario Rossi. It is possible to contact the Data Protection Officer (\"DPO\") by sending an e-mail to the address: dpo@northwind.example\n" +
            "\n" +
            "To be clicked by User for acknowledgment and consent. ";

    /**
     * This is the Spanish text, held separately and not generated from the English one. Its
     * paragraphs do not line up one for one with the English constant. The contact block uses
     * "-\t" where the English uses " - ", the officer paragraph is split in two, and there is an
     * extra paragraph on withdrawing permission. Anything that pairs the two versions by paragraph
     * position would therefore drift. Accented letters such as "é", "ñ" and "º" each take two
     * bytes toward the same 65535-byte constant limit. The source file must also be compiled with
     * the encoding it was saved in, or these characters turn into other symbols. Like the English
     * text, this is a compile-time constant and is inlined into callers.
     */
    public static final String PNes="Aviso de privacidad de conformidad con el Reglamento UE 2016/679\n" +
            "\n" +
            "En relación a la ejecución del acuerdo (términos y condiciones) que regulan la activación de los servicios de Control Remoto de sistemas de air conditioning, que permite:\n" +
            "\n" +
            " \ti)  Al usuario:\n" +
            "\n" +
            "-\tutilizar un teléfono inteligente y/o un ordenador para controlar remotamente el funcionamiento de su sistema de air conditioning;\n" +
            "\n" +
            " \tii)  \tA Northwind Heating S.P.A.:\n" +
            "\n" +
            "-\tacceder remotamente a los servicios para poder prestar los servicios de Control Remoto;\n" +
            "\n" +
            "A continuación, le adjuntamos el aviso de privacidad de conformidad con el Reglamento UE 2016/679 sobre tratamiento de datos personales.\n" +
            "\n" +
            "La decisión de proporcionar los datos personales es voluntaria y se basa en el acuerdo de Usuario.\n" +
            "\n" +
            "Los términos de este aviso de privacidad serán vigentes desde que el Usuario da su consentimiento hasta que lo retira.\n" +
            "\n" +
            "Los datos personales sobre usted (incluidos datos relativos al funcionamiento del equipo y/o datos personales que se puedan obtener a través del funcionamiento del equipo en el caso de personas físicas), que usted proporcione en el momento de suscribir el anterior acuerdo, serán tratados siguiendo los principios de necesidad, corrección, licitud y transparencia que establece el Reglamento UE 2016/679.\n" +
            "\n" +
            "Los datos personales que proporcione se tratarán para los propósitos siguientes:\n" +
            "\n" +
            "1.\tpermitir que todas las personas que participan en el tratamiento presten el servicio de Control Remoto conocido como \"Northwind Air\" (la base legal para el tratamiento es el acuerdo);\n" +
            "\n" +
            "En cada uno de los  casos de tratamiento descritos el plazo de conservación de los datos será:\n" +
            "\n" +
            "-  para el propósito nº 1, hasta que finalice el acuerdo/servicio;\n" +
            "\n" +
            "El Consentimiento puede ser revocado en cualquier momento sin perjuicio de la legitimación de los tratamientos realizados antes de dicha revocación.\n" +
            "\n" +
            "Además de sus datos personales, nuestra empresa, en cumplimiento del acuerdo, también recogerá información sobre el producto instalado (que incluirá, entre otros, detalles técnicos avanzados, información sobre la configuración y el funcionamiento de la calefacción, etc).\n" +
            "\n" +
            "Debe proporcionar obligatoriamente sus datos personales para los propósitos indicados en el punto 1 anterior. Su negativa a proporcionar dichos datos comportará la imposibilidad de prestarle el servicio Northwind Air.\n" +
            "\n" +
            "Al firmar esta declaración, el Usuario da su permiso expreso y por escrito para que los datos sean revelados y transmitidos a aquellos terceros a cargo del desarrollo y provisión de los servicios descritos anteriormente (como, por ejemplo, fabricantes, proveedores de bases de datos o agentes que presten parte de los servicios, entre otros) a quienes deban revelarse para la correcta consecución de los propósitos indicados en el punto 1.\n" +
            "\n" +
            "Sin perjuicio de lo estipulado anteriormente, los datos antedichos no se revelarán para ningún otro propósito y solo se transmitirán al extranjero para los propósitos del punto 1.\n" +
            "\n" +
            "Sus datos personales serán procesados por empleados de Northwind Heating S.P.A.  y terceros a cargo del desarrollo y provisión de los servicios descritos anteriormente que actuará como responsable del tratamiento, con o sin la ayuda de herramientas electrónicas, de impresión, de TI u otras herramientas remotas y, en cualquier caso, con finalidades estrechamente relacionadas con los propósitos indicados anteriormente.\n" +
            "\n" +
            "El Usuario tiene derecho a solicitar al responsable del tratamiento acceso a sus datos personales y la modificación o eliminación de dichos datos o la limitación de los tratamientos relacionados con él o puede oponerse al tratamiento de dichos datos, más allá del derecho a la portabilidad de datos.\n" +
            "\n" +
            "El Usuario, en cualquier momento y por los motivos que considere oportunos, también puede negarse a continuar dando su consentimiento para la manipulación de sus datos personales.\n" +
            "\n" +
            "El Usuario tiene derecho en cualquier momento a emprender medidas ante las Autoridades competentes.\n" +
            "\n" +
            "En relación con la manipulación de dichos datos el Usuario tiene derecho a las acciones legales previstas en el Reglamento UE 2016/679 y puede pedir al tribunal competente el ejercicio de sus derechos y recibir las compensaciones que le correspondan.\n" +
            "\n" +
            "Dicho permiso puede ser retirado en cualquier momento sin necesidad de alegar motivo alguno.\n" +
            "\n" +
            "El Usuario puede ejercer sus derechos escribiendo o poniéndose en contacto con el Responsable del Tratamiento a través de los siguientes datos de contacto:\n" +
            "\n" +
            "-\tNORTHWIND HEATING SPA, Via Esempio, 1, 00000 Esempio (XX), Italia;\n" +
            "\n" +
            "-\tprivacy@northwind.example ;\n" +
            "\n" +
            "El Oficial de Protección de Datos (\"DPO\") designado por el Controlador de Datos de conformidad con los artículos 37 y ss. GDPR es el Dr. Mario Rossi.\n" +
            "\n" +
            "Puede contactar al Oficial de Protección de Datos (\"DPO\") enviando un correo electrónico a la dirección: dpo@northwind.example\n" +
            "\n" +
            "El Usuario debe hacer clic para indicar que ha leído el aviso y da su consentimiento";
}
